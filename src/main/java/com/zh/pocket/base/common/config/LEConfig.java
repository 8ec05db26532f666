/*
 * Static app id and channel, null until LESdk.initSDK sets them.
 */
package com.zh.pocket.base.common.config;

/**
 * What LESdk.initSDK was given: the app's id and channel on the SDK's server.
 */
public class LEConfig {

    public static String sAppId;

    public static String sChannel;
}
