package app.galrovio.exchange.ui.splash;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Stores SplashViewModel's fully qualified name as the string key for BindsModule's lazy map
   * entry.
   */
  public static String lazyClassKeyName = "app.galrovio.exchange.ui.splash.SplashViewModel";

  static SplashViewModel keepFieldType;
}
