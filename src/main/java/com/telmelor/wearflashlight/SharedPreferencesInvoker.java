/*
 * Reads and writes the visit record in the private "App_Prefs" preferences file. getData builds a
 * LastVisit from the stored keys, saveCurrentVisit raises the count and stamps the current time,
 * and saveProperties writes arbitrary typed values, so the rating flags read by getData can be set
 * through it using the same key names.
 */
package com.telmelor.wearflashlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

public class SharedPreferencesInvoker {
    public static final String TAG = "SharedPreferencesInvoker";
    public static final String PREF_REPOSITORY = "App_Prefs";
    public static final String NUMBER_OF_VISITS_KEY = "visits";
    public static final String LAST_VISIT_DATE = "lastVisit";
    public static final String IS_RATING_ALLOWED = "isRatingAllowed";
    public static final String USER_RATED_APP = "isRatingDone";

    private final Context _context;
    /**
     * Makes a new invoker on each call; nothing is cached.
     */
    public static SharedPreferencesInvoker getInvoker(Context context){
        return new SharedPreferencesInvoker(context);
    }
    public SharedPreferencesInvoker(Context context){
        _context = context;
    }

    public LastVisit getData(){
        try{
            SharedPreferences sp;
            sp = _context.getSharedPreferences(PREF_REPOSITORY, Context.MODE_PRIVATE);
            // -1 for the count and the date marks a record that was never saved; rating starts
            // allowed and not done.
            int visits = sp.getInt(NUMBER_OF_VISITS_KEY, -1);
            long lastVisitDate = sp.getLong(LAST_VISIT_DATE, -1);
            boolean isRatingAllowed = sp.getBoolean(IS_RATING_ALLOWED, true);
            boolean isRatingDone = sp.getBoolean(USER_RATED_APP, false);

            return new LastVisit(visits, lastVisitDate,isRatingAllowed,isRatingDone);
        }catch (Exception ex){
            Log.d(TAG,ex.getMessage());
        }
        // Same defaults as an empty store, so callers still get a usable LastVisit if reading
        // throws.
        return new LastVisit(-1, -1, true, false);

    }

    public LastVisit saveCurrentVisit(LastVisit currentVisit){
        try {
            SharedPreferences sp;
            sp = _context.getSharedPreferences(PREF_REPOSITORY, Context.MODE_PRIVATE);

            long lastVisitDate = System.currentTimeMillis();
            // A missing or non-positive count (-1) restarts at 1; otherwise it grows by one, so 7
            // becomes 8.
            int visits = 1;
            if(currentVisit.numberOfVisits > 0)
                visits = currentVisit.numberOfVisits +1;

            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(NUMBER_OF_VISITS_KEY, visits);
            editor.putLong(LAST_VISIT_DATE, lastVisitDate);
            // apply writes asynchronously, so the returned LastVisit is the way to see the new
            // values at once.
            editor.apply();
            // Rating flags are copied from the input, not written to preferences.
            return new LastVisit(visits, lastVisitDate,
                                    currentVisit.isRatingAllowed, currentVisit.isRatingDone);
        }catch (Exception ex){
            Log.d(TAG,ex.getMessage());
        }
        return new LastVisit(-1, -1, true, false);
    }

    public boolean saveProperties(Map<String,Object> map){
        boolean allKnown = true;
        SharedPreferences sp;
        sp = _context.getSharedPreferences(PREF_REPOSITORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for(String key : map.keySet()){
            Object value = map.get(key);
            if(value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }else if(value instanceof String) {
                editor.putString(key, (String) value);
            }else if(value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if(value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                // Unsupported types are skipped, but every supported entry is still applied, and
                // the false return tells the caller something was left out.
                allKnown = false;
                Log.d(TAG,"Unknown Type "+value.toString());
            }

        }
        editor.apply();
        return allKnown;
    }
}
