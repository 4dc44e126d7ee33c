/*
 * Shared constants: a platform string, one shared Object instance, provider codes numbered 1 to 7,
 * and two system ids, one for smartphones and one for tablets.
 */
package com.meldalor.sdk.util;

public class Constants {
    public static final String PLATFORM = "mobile_android";
    public static final Object OBJECT = new Object();
    public static final int PROVIDER_PERFORM = 1;
    public static final int PROVIDER_UNAS = 2;
    public static final int PROVIDER_IMG = 3;
    public static final int PROVIDER_SPORTRADAR = 4;
    public static final int PROVIDER_RADIO = 5;
    public static final int PROVIDER_MATCH_CENTER = 6;
    public static final int PROVIDER_WEB = 7;
    public static final int SYS_ID_SMARTPHONE = 4;
    public static final int SYS_ID_TABLET = 10;
}
