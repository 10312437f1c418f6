/*
 * Stand-in for the SharedPrefUtil of com.qingchen.lib, the app's base library (not served by any
 * registry): the app's stored settings in one SharedPreferences file.
 */
package com.qingchen.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("lib_pref", Context.MODE_PRIVATE);
    }

    public static String get(String key, String def) {
        return sp.getString(key, def);
    }

    public static int get(String key, int def) {
        return sp.getInt(key, def);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        editor.apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
