/*
 * Lists the kinds of sport item, maps each kind to its entity class, and looks a kind up from a
 * type string without regard to case.
 */
package dk.tv2.android.core.sport.domain.entity

import dk.tv2.android.core.sport.domain.entity.bannergroup.BannerGroupItem
import dk.tv2.android.core.sport.domain.entity.editorial.EditorialCarrousel
import dk.tv2.android.core.sport.domain.entity.upcomingmatches.UpcomingMatch
import dk.tv2.android.core.sport.domain.entity.upcomingmatches.UpcomingMatches

enum class SportViewItemType {
    BANNERGROUP, EDITORIALCARROUSEL, UPCOMINGMATCH, UPCOMINGMATCHES;

    /**
     * The when is exhaustive over the enum, so a new constant will not compile until its class is
     * mapped here.
     */
    val classType: Class<*>
        get() = when (this) {
            BANNERGROUP -> BannerGroupItem::class.java
            EDITORIALCARROUSEL -> EditorialCarrousel::class.java
            UPCOMINGMATCH -> UpcomingMatch::class.java
            UPCOMINGMATCHES -> UpcomingMatches::class.java
        }

    companion object {
        /**
         * Compares lowercased names, so "BannerGroup" yields BANNERGROUP, while a null or unknown
         * type returns null.
         */
        fun getByType(type: String?): SportViewItemType? {
            return SportViewItemType.entries.find { it.name.lowercase() == type?.lowercase() }
        }
    }
}
