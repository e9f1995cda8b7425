package com.milara.redemption;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.milara.redemption";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 165;
    public static final String VERSION_NAME = "2.6.5";
}
