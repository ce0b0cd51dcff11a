/*
 * Registers a Prefs provider with Hilt's singleton component, so every injection point shares one
 * instance.
 */
package app.galrovio.exchange.di

import android.content.Context

import app.galrovio.exchange.utils.Prefs

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton // Create a single instance of Prefs
    fun providePrefs(@ApplicationContext appContext: Context): Prefs {
        return Prefs(appContext)
    }

}
