/*
 * Declares one method that injects dependencies into a given SplashActivity.
 */
package app.galrovio.exchange.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
