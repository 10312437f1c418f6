/*
 * Stand-in for the HtmlUtils of com.qingchen.lib, the app's base library (not served by any
 * registry): turns HTML into its plain text.
 */
package com.qingchen.lib.util;

public class HtmlUtils {

    public static String delHTMLTag(String html) {
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .trim();
    }
}
