/*
 * Minimal view item holding only its view type and a mutable ignorable flag, null by default.
 */
package dk.tv2.android.core.domain.entity

data class UnSupported(
    override val viewType: ViewItemType,
    override var ignorable: Boolean? = null
) : ViewItem
