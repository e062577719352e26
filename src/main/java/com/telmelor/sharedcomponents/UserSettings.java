/*
 * Carries the user's flicker, timer and colour choices and converts them to and from a JSON string
 * under three fixed keys. The colour is written as its ColorType integer code and the timer as its
 * raw value, and the reader parses the same keys back. A missing key or any parse failure yields a
 * default instance rather than an exception.
 */
package com.telmelor.sharedcomponents;

import org.json.JSONObject;

public class UserSettings {

    //Defaults
    public static final int TIMER_ELAPSED = -1;
    public static final String TIMER_ELAPSED_KEY = "timer_Value";
    public static final boolean IS_FLICKERING = false;
    public static final String IS_FLICKERING_KEY = "isFlickering";
    public static final ColorType COLOR = ColorType.WHITE;
    public static final String COLOR_KEY = "colorValue";
    private static final String TAG = "SharedDataLayerConstants";

    private boolean isFlicker = false;
    public boolean isFlicker()
    {
        return  isFlicker;
    }
    public void setFlicker(boolean flicker)
    {
         isFlicker = flicker;
    }

    /**
     * The default -1 matches TIMER_ELAPSED and is the value that TimerValues treats as no timer.
     */
    private int timerElapsed = -1;
    public int getTimerElapsed()
    {
        return  timerElapsed;
    }
    public void setTimerElapsed(int timerElapsed)
    {
        this.timerElapsed = timerElapsed;
    }

    private ColorType colorValue = COLOR;
    public ColorType getColorValue()
    {
       return colorValue;
    }
    public void setColorValue( ColorType colorValue)
    {
        this.colorValue = colorValue;
    }

    public UserSettings() {
        SetDefaults();
    }
    public UserSettings(boolean isFlickering, int timerValue, ColorType color) {
       setFlicker(isFlickering);
       setTimerElapsed(timerValue);
       setColorValue(color);
    }

    private void SetDefaults()
    {
        isFlicker =  IS_FLICKERING;
        timerElapsed = TIMER_ELAPSED;
        colorValue = COLOR;
    }

    public String getAsJson()
    {
        // On any exception the result is "Error " plus the message rather than JSON, so passing it
        // to getUserSettingsFromJson gives back defaults.
        try {
            JSONObject json = new JSONObject();
           return json.put(IS_FLICKERING_KEY, isFlicker())
            .put(TIMER_ELAPSED_KEY, timerElapsed)
            .put(COLOR_KEY, getColorValue().getValue()).toString();
        } catch (Exception e) {
           return "Error " + e.getMessage();
        }
    }

    public static UserSettings getUserSettingsFromJson(String settings) {
        try {
            UserSettings userSettings;
            JSONObject userJson = new JSONObject(settings);
            String isFlicker = userJson.getString(IS_FLICKERING_KEY);
            String timerValue = userJson.getString(TIMER_ELAPSED_KEY);
            String color = userJson.getString(COLOR_KEY);
            userSettings = new UserSettings();
            userSettings.setFlicker(Helpers.stringToBool(isFlicker));
            userSettings.setTimerElapsed(Helpers.stringToInt(timerValue) );
            // A colour value that is not an integer keeps the default WHITE; an integer outside 0
            // to 3 also ends as WHITE through fromInteger.
            if(Helpers.isInteger(color)) {
                userSettings.setColorValue(ColorType.fromInteger(Integer.parseInt(color)));
            }
            return userSettings;
        } catch (Exception e) {
            // Any failure, such as a missing key or malformed JSON, drops the partly filled object
            // and returns all defaults.
            return new UserSettings();
        }
    }

}
