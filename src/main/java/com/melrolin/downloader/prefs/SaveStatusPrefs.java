/*
 * Stores and reads boolean flags by key in the app-private "SaveStatusPref" preferences file; a
 * key that was never saved reads as false. Each call fetches the preferences again before using
 * the static field.
 */
package com.melrolin.downloader.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveStatusPrefs {

    private static SharedPreferences prefs;

    public static void saveFlag(Context context, String key, boolean value) {
        prefs = context.getSharedPreferences("SaveStatusPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a loadFlag right afterwards already sees the new value.
        edit.apply();
    }


    public static boolean loadFlag(Context context, String key) {
        prefs = context.getSharedPreferences("SaveStatusPref", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }
}
