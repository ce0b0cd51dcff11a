package app.galrovio.exchange;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "app.galrovio.exchange";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.0";
  public static final String WEB_URL = "https://app.exchange.example/";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
