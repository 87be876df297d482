/*
 * Supplies a promo click handler that takes the promo content and does nothing with it.
 */
package dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo

import dk.tv2.android.core.domain.entity.article.TourDeFranceRadioPromoContent

internal object PromoClickListener : (TourDeFranceRadioPromoContent) -> Unit {
    override fun invoke(content: TourDeFranceRadioPromoContent) {
        // Do Nothing
    }
}
