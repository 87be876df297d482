package dk.tv2.android.core.editorial.ui.widget.teaser

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import dk.tv2.android.core.editorial.domain.repository.widget.TeaserHomeScreenWidgetRepository

interface TeaserHomeScreenWidgetEntryPoint {

    /**
     * Hilt implements this accessor; the extension property above is the intended way to call it.
     */
    fun teaserAppWidgetRepository(): TeaserHomeScreenWidgetRepository

    companion object {
        /**
         * Lets code without constructor injection, such as widget classes, fetch the repository
         * from the application's Hilt component on each access.
         */
        val Context.teaserHomeScreenWidgetRepository: TeaserHomeScreenWidgetRepository
            get() = EntryPointAccessors.fromApplication(
                context = this,
                entryPoint = TeaserHomeScreenWidgetEntryPoint::class.java,
            ).teaserAppWidgetRepository()
    }

}
