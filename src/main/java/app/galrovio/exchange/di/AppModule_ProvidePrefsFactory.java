/*
 * Supplies Prefs to Dagger. get() takes a Context from the held provider and passes it to
 * providePrefs. providePrefs calls the AppModule singleton's providePrefs and refuses a null
 * result.
 */
package app.galrovio.exchange.di;

import android.content.Context;

import app.galrovio.exchange.utils.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final Provider<Context> appContextProvider;

  private AppModule_ProvidePrefsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Prefs get() {
    return providePrefs(appContextProvider.get());
  }

  public static AppModule_ProvidePrefsFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvidePrefsFactory(appContextProvider);
  }

  public static Prefs providePrefs(Context appContext) {
    // checkNotNullFromProvides throws if the module method returns null, so this binding never
    // yields a null Prefs.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePrefs(appContext));
  }
}
