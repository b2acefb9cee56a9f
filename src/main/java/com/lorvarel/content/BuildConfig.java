package com.lorvarel.content;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.lorvarel.content";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "org";
    public static final int VERSION_CODE = 541;
    public static final String VERSION_NAME = "3.1.4";
    public static final String BASE_URL = "http://server.example/api";
    public static final boolean MODEL_RELEASE = false;
}
