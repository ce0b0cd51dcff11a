/*
 * Declares one method that injects dependencies into a given ForceUpdateActivity.
 */
package app.galrovio.exchange.ui.remoteconfig;

public interface ForceUpdateActivity_GeneratedInjector {
  void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity);
}
