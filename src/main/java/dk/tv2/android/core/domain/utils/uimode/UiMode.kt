/*
 * Lists the three appearance choices: forced light, forced dark, or following the system setting.
 */
package dk.tv2.android.core.domain.utils.uimode

enum class UiMode {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM
}
