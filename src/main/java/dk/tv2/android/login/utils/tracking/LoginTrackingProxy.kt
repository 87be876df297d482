/*
 * Global mutable slot for a TrackingProxy; it stays null until some code assigns one.
 */
package dk.tv2.android.login.utils.tracking

object  LoginTrackingProxy {
    var trackingProxy: TrackingProxy? = null
}
