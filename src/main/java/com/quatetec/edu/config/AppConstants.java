/*
 * Fixed request values for the service agent id and the channel.
 */
package com.quatetec.edu.config;

public class AppConstants {
    public static final String serviceAgentId = "1";
    public static final String channel = "android";
}
