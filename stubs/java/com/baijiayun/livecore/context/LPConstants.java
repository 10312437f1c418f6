/*
 * Stand-in for the LPConstants of the Baijiayun live core SDK (not served by any registry): only
 * the user type the app passes.
 */
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType {
        Student
    }
}
