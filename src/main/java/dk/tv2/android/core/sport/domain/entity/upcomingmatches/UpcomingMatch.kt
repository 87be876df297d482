/*
 * Models one upcoming match as a sport list item, with participants, start and status strings,
 * links and optional label colours; optional fields that are left out become null or false.
 */
package dk.tv2.android.core.sport.domain.entity.upcomingmatches

import dk.tv2.android.core.sport.domain.entity.SportViewItem
import dk.tv2.android.core.sport.domain.entity.SportViewItemType
import java.util.UUID

/**
 * The uuid is a constructor property with a random default, so two otherwise identical matches
 * compare unequal unless both are given the same uuid.
 */
data class UpcomingMatch(
    override val viewType: SportViewItemType,
    override val ignorable: Boolean? = null,
    val id: String,
    val participants: List<PromoParticipant>,
    val deeplink: String,
    val stageName: String,
    val start: String,
    val status: String,
    val logoURL: String? = null,
    val playLink: String? = null,
    val detail: String,
    val danishParticipation: Boolean = false,
    val label: String? = null,
    val labelColor: String? = null,
    val labelTextColor: String? = null,
    val pushTag: String? = null,
    val isReminderEnabled: Boolean,
    val appstore: String? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : SportViewItem
