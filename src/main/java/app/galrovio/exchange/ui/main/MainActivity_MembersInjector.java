/*
 * Fills MainActivity's prefs field. create wraps a Prefs provider, and each injectMembers call
 * fetches a Prefs from it and stores it through injectPrefs.
 */
package app.galrovio.exchange.ui.main;

import app.galrovio.exchange.utils.Prefs;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Prefs> prefsProvider;

  private MainActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static MembersInjector<MainActivity> create(Provider<Prefs> prefsProvider) {
    return new MainActivity_MembersInjector(prefsProvider);
  }

  public static void injectPrefs(MainActivity instance, Prefs prefs) {
    // The assignment is direct, so MainActivity.prefs must be non-private and reachable from this
    // package.
    instance.prefs = prefs;
  }
}
