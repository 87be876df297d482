/*
 * Holds a list of upcoming matches as a single sport view item. The uuid is a fresh random value
 * for each instance unless one is supplied.
 */
package dk.tv2.android.core.sport.domain.entity.upcomingmatches

import dk.tv2.android.core.sport.domain.entity.SportViewItem
import dk.tv2.android.core.sport.domain.entity.SportViewItemType
import java.util.UUID

data class UpcomingMatches(
    override val viewType: SportViewItemType,
    override val ignorable: Boolean? = null,
    val events: List<UpcomingMatch>,
    override val uuid: String = UUID.randomUUID().toString(),
) : SportViewItem
