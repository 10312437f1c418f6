// Stand-in for the HtmlUtils of com.qingchen.lib, the app's base library (not served by any registry): HTML to text.
package com.qingchen.lib.util;

public class HtmlUtils {

    public static String delHTMLTag(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }
}
