/*
 * Shared string constants, here the id of the minified player.
 */
package dk.tv2.android.core.common.constants

object CommonConstants {

    /**
     * Constants for playerIds
     */
    object PlayerIds {
        const val MINIFIED: String = "minified"
    }
}
