/*
 * Declares one method that injects dependencies into a given UnderMaintenanceActivity.
 */
package app.galrovio.exchange.ui.remoteconfig;

public interface UnderMaintenanceActivity_GeneratedInjector {
  void injectUnderMaintenanceActivity(UnderMaintenanceActivity underMaintenanceActivity);
}
