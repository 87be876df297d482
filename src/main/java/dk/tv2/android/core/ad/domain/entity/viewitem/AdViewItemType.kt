/*
 * Lists the ad view item types and maps each one to its concrete view item class.
 */
package dk.tv2.android.core.ad.domain.entity.viewitem

enum class AdViewItemType {
    AdView;

    companion object {
        /**
         * Matches names case-insensitively, so a null or unknown type returns null.
         */
        fun getByType(type: String?): AdViewItemType? = AdViewItemType.entries.firstOrNull { it.name.lowercase() == type?.lowercase() }
    }

    val classType: Class<*> get() = when (this) {
        AdView -> ViewItemAdContainer::class.java
    }
}
