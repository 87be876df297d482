/*
 * Dagger module that builds the Auth0 login setup for whichever app is running and hands it to the
 * login library. The app identifier from AppEnvironment chooses the platform and the string
 * resources for audience, scheme and client id. All apps share one domain resource. The resulting
 * Auth0Config is a singleton that provideTv2Login takes as input, so both are built once per
 * component.
 */
package dk.tv2.android.core.login.di

import android.app.Application
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.login.R
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.Platform
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.Tv2LoginLibrary
import javax.inject.Singleton

@Suppress("Unused")
@Module
object LoginModule {

    @Singleton
    @Provides
    fun provideAuth0Config(
        appEnvironment: AppEnvironment,
        resources: Resources
    ): Auth0Config {
        // Each known identifier returns straight from its branch, so the first matching branch
        // fixes the config for the component's lifetime.
        when (appEnvironment.appIdentifier) {
            AppIdentifier.NEWS -> {
                return Auth0Config(
                    platform = Platform.News,
                    audience = resources.getString(R.string.news_auth0_audience),
                    scheme = resources.getString(R.string.news_auth0_scheme),
                    clientId = resources.getString(R.string.news_auth0_client_id),
                    domain = resources.getString(R.string.auth0_domain)
                )
            }
            AppIdentifier.SPORT -> {
                return Auth0Config(
                    platform = Platform.Sport,
                    audience = resources.getString(R.string.sport_auth0_audience),
                    scheme = resources.getString(R.string.sport_auth0_scheme),
                    clientId = resources.getString(R.string.sport_auth0_client_id),
                    domain = resources.getString(R.string.auth0_domain)
                )
            }
            // Only the weather config passes forceTestConsents explicitly, forcing it off; the other
            // two use whatever default Auth0Config declares.
            AppIdentifier.WEATHER -> {
                return Auth0Config(
                    platform = Platform.Weather,
                    audience = resources.getString(R.string.weather_auth0_audience),
                    scheme = resources.getString(R.string.weather_auth0_scheme),
                    clientId = resources.getString(R.string.weather_auth0_client_id),
                    domain = resources.getString(R.string.auth0_domain),
                    forceTestConsents = false
                )
            }
            else -> {
                // Any identifier other than NEWS, SPORT or WEATHER fails the first time Dagger
                // needs Auth0Config, which also stops Tv2Login from being built.
                throw Exception("Unknown app.")
            }
        }
    }

    @Singleton
    @Provides
    fun provideTv2Login(
        application: Application,
        config: Auth0Config
    ): Tv2Login {
        // The application context is passed rather than the Application itself, so the singleton
        // login library keeps only a context that lives as long as the process.
        return Tv2LoginLibrary(application.applicationContext, config)
    }
}
