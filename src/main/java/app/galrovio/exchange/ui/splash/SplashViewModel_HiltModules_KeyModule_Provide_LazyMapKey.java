package app.galrovio.exchange.ui.splash;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Stores SplashViewModel's fully qualified name as the string key for KeyModule's lazy map
   * entry.
   */
  public static String lazyClassKeyName = "app.galrovio.exchange.ui.splash.SplashViewModel";

  static SplashViewModel keepFieldType;
}
