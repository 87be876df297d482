/*
 * Holds one election status widget item: its button, light and dark logos, background and a list
 * of status groups, all exposed through the ElectionDataWidget contract.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * uuid defaults to a new random value for each instance, so two widgets built from identical data
 * are unequal as data classes unless the same uuid is passed.
 */
data class EditorialElectionStatusWidget(
    override val action: String?,
    override val backgroundColor: String?,
    override val buttonStyle: ButtonStyle,
    override val buttonTitle: String?,
    override val id: String,
    override val ignorable: Boolean? = null,
    override val logoDarkImageURL: String,
    override val logoLightImageURL: String,
    override val uuid: String = UUID.randomUUID().toString(),
    override val viewType: EditorialViewItemType = EditorialViewItemType.ElectionStatusWidget,
    val statusGroups: List<EditorialElectionStatusGroup>,
) : ElectionDataWidget
