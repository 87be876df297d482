/*
 * Re-exports the design system's FontSizes type and article padding value into this theme package.
 */
package dk.tv2.android.core.ui.theme

/**
 * Core UI reads the design system's font sizes and spacing under its own package.
 */
typealias FontSizes = dk.tv2.android.core.designsystem.custom.FontSizes

val articleOuterPadding = dk.tv2.android.core.designsystem.custom.articleOuterPadding
