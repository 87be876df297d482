/*
 * Dagger module supplying one shared SSEClient per singleton component.
 */
package dk.tv2.vejr.frontpage.ui.ssetest

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SSEModule {
    @Singleton
    @Provides
    fun provideSSEClient(): SSEClient {
        return SSEClient()
    }
}
