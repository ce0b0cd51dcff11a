/*
 * One method injects dependencies into GalroVioApp; SingletonC implements it.
 */
package app.galrovio.exchange;

public interface GalroVioApp_GeneratedInjector {
  void injectGalroVioApp(GalroVioApp galroVioApp);
}
