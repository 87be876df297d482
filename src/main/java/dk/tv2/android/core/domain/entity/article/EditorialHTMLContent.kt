/*
 * Carries an article HTML block as a ViewItem, with optional markup, external script references
 * and a script attribute, each of which may be null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialHTMLContent(
    override val viewType: ViewItemType,
    val externalScripts: List<String>?,
    val html: String?,
    val scriptAttribute: String?,
    override var ignorable: Boolean? = null,
): ViewItem
