/*
 * Subclasses FileProvider unchanged, giving a distinct provider class to declare.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.image

import androidx.core.content.FileProvider

class TeaserHomeScreenWidgetImageFileProvider : FileProvider()
