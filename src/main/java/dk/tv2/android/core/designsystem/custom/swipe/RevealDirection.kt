/*
 * Two swipe directions, from start toward end and the reverse.
 */
package dk.tv2.android.core.designsystem.custom.swipe

enum class RevealDirection {
    StartToEnd,
    EndToStart,
}
