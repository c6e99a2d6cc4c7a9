package org.draladex.solitaire.master.pro;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "org.draladex.solitaire.master.pro";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.2.3";
    public static final int VERSION_CODE = 34;
}
