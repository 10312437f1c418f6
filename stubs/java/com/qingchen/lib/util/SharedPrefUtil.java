// Stand-in for the SharedPrefUtil of com.qingchen.lib, the app's base library (not served by any registry):
// the app's stored settings in one SharedPreferences file.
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

    /** A String or an Integer. */
    public static void put(String key, Object value) {
        if (value instanceof Integer) {
            sp.edit().putInt(key, (Integer) value).apply();
        } else {
            sp.edit().putString(key, (String) value).apply();
        }
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
