// Stand-in for the StringUtil of com.qingchen.lib, the app's base library (not served by any registry):
// the yen sign, phone masking and a digits-only check.
package com.qingchen.lib.util;

public class StringUtil {

    public static String getYen() {
        return "¥";
    }

    public static String hidePhoneNo(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
