/*
 * Holds the fixed choices for the auto-off timer as two ordered lookup tables linked by a shared
 * index from 0 to 13: one maps index to seconds, the other maps label to index. Both tables are
 * built on first access and cached in static fields. LinkedHashMap keeps insertion order, so
 * iteration runs from index 0 upward. The conversions go from seconds to index and then from index
 * to label, and any unlisted number of seconds is treated as index 0, the no-timer choice.
 */
package com.telmelor.sharedcomponents;

import java.util.LinkedHashMap;
import java.util.Map;

public class TimerValues {
    private static LinkedHashMap<Integer, Integer> values;
    private static LinkedHashMap<String, Integer> valuesToDisplay;
    private static String FOREVER = "No Timer";


    // Maps a timer index to its duration in seconds; -1 means no timer
    public static LinkedHashMap<Integer, Integer> getValues()
    {
        if(values == null) {
            values = new LinkedHashMap<>();
            values.put(0, -1);
            values.put(1, 5);
            values.put(2, 10);
            values.put(3, 15);
            values.put(4, 20);
            values.put(5, 30);
            values.put(6, 40);
            values.put(7, 50);
            values.put(8, 60);
            values.put(9, 120);
            values.put(10, 180);
            values.put(11, 240);
            values.put(12, 300);
            values.put(13, 600);
        }
        return values;
    }

    /**
     * Keys are the labels a user sees and values are indexes into getValues; index 0 carries the
     * no-timer label.
     */
    public static LinkedHashMap<String, Integer> getValuesToDisplay()
    {
        if(valuesToDisplay == null) {
            valuesToDisplay = new LinkedHashMap<>();
            valuesToDisplay.put(FOREVER, 0);
            valuesToDisplay.put("5 seconds", 1);
            valuesToDisplay.put("10 seconds", 2);
            valuesToDisplay.put("15 seconds", 3);
            valuesToDisplay.put("20 seconds", 4);
            valuesToDisplay.put("30 seconds", 5);
            valuesToDisplay.put("40 seconds", 6);
            valuesToDisplay.put("50 seconds", 7);
            valuesToDisplay.put("1 minute", 8);
            valuesToDisplay.put("2 minutes", 9);
            valuesToDisplay.put("3 minutes", 10);
            valuesToDisplay.put("4 minutes", 11);
            valuesToDisplay.put("5 minutes", 12);
            valuesToDisplay.put("10 minutes", 13);
        }
        return valuesToDisplay;
    }

    public static String getDisplayTimeFromSeconds(int value)
    {
        String displaySeconds = FOREVER;
        // The index starts at 0, so when no duration matches, the second loop finds the no-timer
        // label.
        int index = 0;
        // For example, 60 seconds matches index 8 and then the label "1 minute"; an unlisted value
        // such as 7 leaves the index at 0 and returns "No Timer", as does -1.
        for (Map.Entry<Integer, Integer> entry : TimerValues.getValues().entrySet()) {
            if(entry.getValue().equals(value))
            {
                index = entry.getKey();
                break;
            }
        }
        for (Map.Entry<String, Integer> displayTime : TimerValues.getValuesToDisplay().entrySet()) {
            if(displayTime.getValue().equals(index))
            {
                displaySeconds = displayTime.getKey();
                break;
            }
        }

        return displaySeconds;
    }

    /**
     * This is the reverse of getValues: 120 returns index 9, and any unlisted value returns 0, the
     * no-timer index.
     */
    public static int getIntValueFromSeconds(int timerElapsed)
    {
        for (Map.Entry<Integer, Integer> entry : getValues().entrySet()) {
            if(entry.getValue().equals(timerElapsed))
            {
                return entry.getKey();
            }
        }
        return 0;
    }
}
