/*
 * The user's theme choice, which isAppInDarkTheme turns into a dark or light decision.
 */
package dk.tv2.android.core.designsystem.custom.resources.uimode

enum class UiMode {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM,
}
