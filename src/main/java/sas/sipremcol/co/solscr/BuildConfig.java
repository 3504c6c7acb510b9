package sas.sipremcol.co.solscr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "sas.sipremcol.co.solscr";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.2.3";
  public static final String BASE_URL = "https://backend.example/";
  public static final String VERSION_SIPREM = "31.03.26.01";
}
