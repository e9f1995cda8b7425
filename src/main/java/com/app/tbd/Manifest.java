/*
 * Holds permission names as string constants in the nested permission class, so callers avoid
 * literal strings. Three are platform permission names; C2D_MESSAGE is prefixed with this app's
 * package.
 */
package com.app.tbd;

/**
 * Permission helper class to easily getting permission
 */
public final class Manifest {
    public static final class permission {
        public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

        /**
         * @see android.Manifest.permission#WRITE_EXTERNAL_STORAGE
         */
        public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

        /**
         * @see android.Manifest.permission#CAMERA
         */
        public static final String CAMERA = "android.permission.CAMERA";

        /** $packageName.permission.C2D_MESSAGE */
        public static final String C2D_MESSAGE = "com.app.tbd.permission.C2D_MESSAGE";
    }
}
