package com.telmelor.sharedcomponents;

/**
 * Constants used when transferring messages between the handheld and wearable applications.
 */
public class SharedDataLayerConstants {

    /**
     * Both apps must use these same strings. A path or capability name that differs on one side is
     * never matched by the other.
     */
    public static String CAPABILITY_WEAR_APP = "telmelor.com_flashlight";
    public static final String SUCCESS_MSG_PATH = "/success";

    // Message path used for sending/receiving message data
    public static final String SETTINGS_REQUEST_PATH = "/send_settings";
    public static final String USER_SETTINGS_FILE_NAME = "user_settings.json";
    public static final String SETTINGS_RESULT_PATH = "/settings_accepted";
    public static final String MOBILE_FLASH_LIGHT_STATE = "/flashlight_state";

    /**
     * Used from the Mobile app to inform the Wear that the user wants set the flashlight on.
     */
    public static final String MOBILE_FLASHLIGHT_ON_PATH = "/flashlight_on";

    /**
     * Used from the Mobile app to inform the Wear that the user wants set the flashlight off.
     */
    public static final String MOBILE_FLASHLIGHT_OFF_PATH = "/flashlight_off";

    public static final String START_ACTIVITY_PATH = "/start-activity";

}
