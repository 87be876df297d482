/*
 * Eight font size steps whose declaration order sets their ordinal and compareTo order.
 */
package dk.tv2.android.core.designsystem.widget

enum class FontSize {
    Small2X, SmallX, Small, Medium, Large, LargeX, Large2X, Large3X
}
