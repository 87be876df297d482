package dk.tv2.android.core.ui.util.widgets

/**
 * Core UI's breaking news label is the design system's label view.
 */
typealias BreakingNewsLabel = dk.tv2.android.core.designsystem.custom.label.BreakingNewsLabelView
