/*
 * Keeps one wrapper per SharedPreferences file name, opening the file in private mode the first
 * time that name is requested. Later requests for the same name return the cached wrapper and
 * ignore the context passed. Strings can be written synchronously or in the background. Strings
 * and booleans are read with a default supplied by the caller.
 */
package com.example.selfinspection.transform;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

/**
 * 封装SharedPreferences
 */
public class SpUtils {
    /**
     * Keyed by file name. Entries are never removed, so each wrapper lives as long as the process.
     */
    private static SimpleArrayMap<String, SpUtils> instances = new SimpleArrayMap<>();
    private SharedPreferences prefs;

    /**
     * Throws; getInstance builds instances only through the two-argument constructor.
     */
    private SpUtils() {
        throw new RuntimeException("u cannot init me...");
    }

    public static SpUtils getInstance(Context context, String sp_name) {
        // Null, empty and whitespace-only names all share the file "spUtils".
        if (isBlank(sp_name)) {
            sp_name = "spUtils";
        }
        SpUtils spUtils = instances.get(sp_name);
        // Only the context from the first request for a name is used to open the file.
        if (spUtils == null) {
            spUtils = new SpUtils(context, sp_name);
            instances.put(sp_name, spUtils);
        }
        return spUtils;
    }

    private SpUtils(Context context, String sp_name) {
        prefs = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
    }

    public void putString(@NonNull String key, @NonNull String value, boolean isCommit) {
        // commit writes to disk before returning (its result is ignored), while apply updates
        // memory at once and writes in the background.
        if (isCommit) {
            prefs
                    .edit()
                    .putString(key, value)
                    .commit();
        }
        else {
            prefs
                    .edit()
                    .putString(key, value)
                    .apply();
        }
    }

    public String getString(@NonNull String key, @NonNull String defaultValue) {
        return  prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Example: null and "  " are blank; " a" is not.
     */
    private static boolean isBlank(String s) {
        if(s == null) return true;
        int len = s.length();
        for(int i = 0; i < len; i++) {
            if(!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
