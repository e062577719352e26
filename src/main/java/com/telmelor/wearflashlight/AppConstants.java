/*
 * Integer view-type codes that ListAdapter switches on to choose each row's layout, plus one
 * further list constant.
 */
package com.telmelor.wearflashlight;

/**
 * Class with constants
 */

public class AppConstants {
    public static final int NORMAL = 1;
    public static final int HEADER_FOOTER = 2;
    public static final int PROGRESS_BAR = 3;
    public static final int SWITCH = 4;
    public static final int TITLE = 5;

    public static final int END_OF_LONG_LIST = 45;


}
