/*
 * Holds application-wide static state: the watch settings loaded from a file when the app starts,
 * fixed user-facing messages and timing constants, and the rule for when to ask for an app rating.
 * onCreate stores the application context before refreshSettings, since the file read goes through
 * appContext, and saveCurrentSettings writes userSettings back as JSON under the same file name.
 * isUserReadyForAppRate reads a LastVisit, as built by SharedPreferencesInvoker, and passes only
 * on set visit counts.
 */
package com.telmelor.wearflashlight;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.telmelor.sharedcomponents.SharedDataLayerConstants;
import com.telmelor.sharedcomponents.UserSettings;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * The application: at the app's start it loads the saved watch settings, so any screen opened
 * first finds them.
 */
public class GlobalData extends Application {

    public static Context appContext;

    /**
     * The watch's own settings, saved in SharedDataLayerConstants.USER_SETTINGS_FILE_NAME.
     */
    public static UserSettings userSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before refreshSettings, which reads the file through appContext; until
        // onCreate runs, appContext and userSettings are null.
        appContext = this;
        refreshSettings();
    }

    public static UserSettings getUserSettings() {
        return userSettings;
    }

    /**
     * Reads the saved settings; without a saved file the defaults apply.
     */
    public static void refreshSettings() {
        String json = new FileSystem().readFromFile(appContext, SharedDataLayerConstants.USER_SETTINGS_FILE_NAME);
        userSettings = UserSettings.getUserSettingsFromJson(json);
    }

    public static void saveCurrentSettings() {
        // Uses appContext, so it only works after onCreate has run; the overload below takes any
        // context.
        saveCurrentSettings(appContext);
    }

    public static void saveCurrentSettings(Context context) {
        // Writes whatever userSettings holds, so it needs a prior refreshSettings or assignment.
        new FileSystem().writeToFile(userSettings.getAsJson(), context, SharedDataLayerConstants.USER_SETTINGS_FILE_NAME);
    }

    public  static  final String AppName = "Wear FlashLight";

    public static final long WAIT_FOR_DATA = 5000;

    public static final long DELAY_FOR_CHECKING_WATCH_RESPONSE = 2000;

    public static boolean commandAcceptedByWatch = false;

    public static UserSettings currentWatchSettings = null;

    public static final String SENDING_DATA_FAILED = "Sending data to watch failed, please check the connection between the phone and watch";
    public static final String WATCH_WITH_APP_IS_NOT_CONNECTED = "Wear FlashLight Wear app is not connected to the phone, Please connect your watch";
    public static final String WATCH_NOT_RESPONDING = "Watch is not responding, Please check your watch and try again";
    public static final String GENERAL_ERROR_MESSAGE = "Something went wrong )-:";

    public static final String IMPORTING_WATCH_SETTINGS = "Importing current watch settings";
    public static final int VISITS_JUMPS_FOR_APP_RATE = 8;
    public static final int MAX_TIMES_TO_ASK_FOR_RATE = 10;

    /**
     * Compares calendar days in the device's time zone and ignores time of day: 23:50 and 00:10
     * the next day give false, while 08:00 and 22:00 on the same date give true.
     */
    public static boolean isSameDay(Date d1, Date d2){
        LocalDate local1 = d1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate local2 = d2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        if(local1.getDayOfMonth()!= local2.getDayOfMonth())
            return false;
        if(local1.getMonth()!= local2.getMonth())
            return false;
        if(local1.getYear()!= local2.getYear())
            return false;
        return true;
    }

    public static int getMaxNumberOfVisitsToStopAskingForRate(){
        // 8 visits per ask times 10 asks gives 80, the last visit count at which asking can still
        // happen.
        return VISITS_JUMPS_FOR_APP_RATE*MAX_TIMES_TO_ASK_FOR_RATE;
    }

    public static boolean isUserReadyForAppRate(LastVisit currentVisit) {

            Log.d("WatchConnectedFragment","CHECKING.....");
            if(!currentVisit.isRatingAllowed){
                //Rating is not allowed now.
                return false;
            }

            if(currentVisit.isRatingDone){
                //User did rate before !!..
                return false;
            }

            // The check is strictly greater, so visit 80 still passes it while 88 does not.
            if(currentVisit.numberOfVisits > getMaxNumberOfVisitsToStopAskingForRate()){
                //user visits more than rate limit
                return false;
            }

            // A count of 16 passes (16 % 8 == 0) and 17 fails; the -1 stored when no visit was
            // saved gives -1 % 8 == -1 and also fails.
            if(currentVisit.numberOfVisits % GlobalData.VISITS_JUMPS_FOR_APP_RATE != 0){
                //Only every VISITS_JUMPS_FOR_APP_RATE-th visit is allowed
                //ex. VISITS = 8,
                //VISIT%VJFAR = 0
                //VISITS = 9
                //VISIT%VJFAR = 1 | Not allowed
                return false;
            }

            Log.d("WatchConnectedFragment","ALLOWED");
            return  true;
    }

    public static final String NO_DEVICES = "You have no Wear devices linked to your phone at this time.\n";
    public static final String MISSING_ALL_MESSAGE = "You are missing the Wear app on all your Wear Devices that was detected right now," +
                                                    " please click on the button below to install it on those device(s) or connect the watch that has Wear FlashLight app.\n";
    public static final String CHECKING_MESSAGE = "Checking for Wear Devices for Wear FlashLight app...\n";
    public static final String BLUETOOTH_DISABLED = "Bluetooth is disabled, Please enable your phone bluetooth";

}
