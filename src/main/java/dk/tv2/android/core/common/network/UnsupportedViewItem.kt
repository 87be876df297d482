/*
 * An item that gets a fresh random uuid unless one is given.
 */
package dk.tv2.android.core.common.network

import java.util.UUID

data class UnsupportedViewItem(
    val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : ViewItem
