/*
 * Stateless function object that forwards each event string unchanged to onAdobeWebEvent.
 */
package dk.tv2.android.core.editorial.ui.article

object OnAdobeWebEvent : (String) -> Unit {
    override fun invoke(event: String) {
        onAdobeWebEvent(event)
    }
}
