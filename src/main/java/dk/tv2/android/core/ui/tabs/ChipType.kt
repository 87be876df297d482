package dk.tv2.android.core.ui.tabs

/**
 * Core UI's chips are the design system's chip types.
 */
typealias ChipType = dk.tv2.android.core.designsystem.custom.tabs.ChipType
