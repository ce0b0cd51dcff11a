/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package app.galrovio.exchange.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
