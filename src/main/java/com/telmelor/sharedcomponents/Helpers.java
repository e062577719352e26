package com.telmelor.sharedcomponents;

/**
 * Conversions for the text values of the settings JSON. A value that cannot be converted throws,
 * so UserSettings falls back to its defaults.
 */
public class Helpers {

    public static boolean stringToBool(String value) {
        return Boolean.parseBoolean(value);
    }

    public static int stringToInt(String value) {
        return Integer.parseInt(value);
    }

    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
