/*
 * Lists push subscription states; only subscribed is constructed with true.
 */
package dk.tv2.android.core.domain.entity.push

enum class PushState(value: Boolean) {
    PUSH_STATE_SUBSCRIBED(true),
    PUSH_STATE_UNSUBSCRIBED(false),
    PUSH_STATE_NOT_FOUND(false)
}
