/*
 * Exposes the singleton-scoped TeaserHomeScreenWidgetRepository to code Hilt does not inject,
 * through an extension property on Context.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import dk.tv2.android.core.editorial.domain.repository.widget.TeaserHomeScreenWidgetRepository

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TeaserHomeScreenWidgetEntryPoint {

    fun teaserAppWidgetRepository(): TeaserHomeScreenWidgetRepository

    companion object {
        /**
         * Each read asks Hilt's application component for the entry point, so any Context, not
         * only the Application, can be used.
         */
        val Context.teaserHomeScreenWidgetRepository: TeaserHomeScreenWidgetRepository
            get() = EntryPointAccessors.fromApplication(
                context = this,
                entryPoint = TeaserHomeScreenWidgetEntryPoint::class.java,
            ).teaserAppWidgetRepository()
    }

}
