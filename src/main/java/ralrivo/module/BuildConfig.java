package ralrivo.module;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.ralrivo_skip2beta";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1201;
    public static final String VERSION_NAME = "1.2.1";
}
