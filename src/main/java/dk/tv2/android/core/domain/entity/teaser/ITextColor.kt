/*
 * Marks a type as carrying a TeaserTextColor for its text.
 */
package dk.tv2.android.core.domain.entity.teaser

interface ITextColor {
    val textColor: TeaserTextColor
}
