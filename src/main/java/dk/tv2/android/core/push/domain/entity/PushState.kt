/*
 * Subscription outcomes, where the constructor flag is true only for Subscribed.
 */
package dk.tv2.android.core.push.domain.entity

enum class PushState(subscribed: Boolean) {
    Subscribed(true),
    Unsubscribed(false),
    StateNotFound(false)
}
