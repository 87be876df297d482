/*
 * Supplies the default handler that setContent uses when no click callback is passed; it ignores
 * the content.
 */
package dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo

import dk.tv2.android.core.domain.entity.article.TourDeFranceRadioPromoContent

internal object SetContentClickListener : (TourDeFranceRadioPromoContent) -> Unit {
    override fun invoke(content: TourDeFranceRadioPromoContent) {
        // Do Nothing
    }
}
