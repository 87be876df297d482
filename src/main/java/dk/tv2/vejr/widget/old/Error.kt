/*
 * Carries an optional failure message, as held by GeoName.Wrapper.
 */
package dk.tv2.vejr.widget.old

@Deprecated(message = "Replace with entity from the appservice /weatherwidget/ endpoint.")
data class Error(
    val msg: String? = null
)
