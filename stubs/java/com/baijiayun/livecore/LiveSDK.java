/*
 * Stand-in for the LiveSDK of the Baijiayun live core SDK (not served by any registry): only the
 * environment prefix the app sets.
 */
package com.baijiayun.livecore;

public class LiveSDK {
    public static String customEnvironmentPrefix;
}
