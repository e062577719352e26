/*
 * Defines the four light colours with fixed integer codes used to store settings, and pairs each
 * colour with a display name via ColorValue. Lookups fall back to WHITE rather than failing, so
 * callers always get a non-null result.
 */
package com.telmelor.sharedcomponents;

import java.util.ArrayList;
import java.util.List;

public enum ColorType {
    WHITE(0),
    GREEN(1),
    RED(2),
    UV(3);

    private final int value;

    private ColorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ColorType fromInteger(int x)
    {
        // Any code outside 0 to 3, such as 7 or -1, yields WHITE.
        switch(x)
        {
            case 0:
                return WHITE;
            case 1:
                return GREEN;
            case 2:
                return RED;
            case 3:
                return UV;
        }
        return WHITE;
    }

    public static List<ColorValue> getColorList()
    {
        // A new list is built on each call, and its order (White, Red, Green, Ultraviolet) differs
        // from the enum's code order.
        List<ColorValue> colorValues = new ArrayList<ColorValue>();
        colorValues.add(new ColorValue("White", "#", ColorType.WHITE));
        colorValues.add(new ColorValue("Red", "#", ColorType.RED));
        colorValues.add(new ColorValue("Green", "#", ColorType.GREEN));
        colorValues.add(new ColorValue("Ultraviolet", "#", ColorType.UV));
        return colorValues;
    }


    public static ColorValue getColorObject(ColorType colorTypeEnum)
    {
        List<ColorValue> colorValues = getColorList();
        for(ColorValue colorValue : colorValues)
        {
            if(colorValue.colorTypeEnum.equals(colorTypeEnum))
            {
                return colorValue;
            }
        }
        // Reached for a null or unmatched type; entry 0 is always White.
        return getColorList().get(0);
    }
}
