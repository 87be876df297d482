/*
 * Dagger module that supplies one app-wide AcceptConsentUseCase, built with no arguments.
 */
package dk.tv2.android.core.login.di

import dagger.Module
import dagger.Provides
import dk.tv2.android.login.consent.AcceptConsentUseCase
import javax.inject.Singleton

@Suppress("Unused")
@Module
object ConsentModule {
    @Singleton
    @Provides
    fun provideAcceptConsentUseCase(): AcceptConsentUseCase {
        return AcceptConsentUseCase()
    }
}
