/*
 * Builds the rows for the my-page sections as an immutable map from a section key to an ordered
 * list of row data. Every call creates the lists afresh and nothing is cached, so the singleton
 * holds no state. Only the account section and whether a developer section exists depend on the
 * two flags. Each row carries a drawable id, a fixed Danish title and description, an optional
 * trailing detail icon and an analytics title.
 */
package dk.tv2.vejr.mypage.utils

import dk.tv2.android.core.ui.mypage.MyPageItemRowData
import dk.tv2.vejr.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableMap

/**
 * Has no dependencies to inject, and one shared instance can serve all callers because
 * getSectionItems reads only its arguments.
 */
@Singleton
class MyPageSectionItemProvider @Inject constructor(
) {
    /**
     * Returns four sections, or five when developer mode is on. For example, logged in without
     * developer mode gives 1+2+3+2 = 8 rows under four keys, and logged out with developer mode
     * gives 1+2+3+1+1 = 8 rows under five keys.
     */
    fun getSectionItems(isLoggedIn: Boolean, developerModeEnabled: Boolean): ImmutableMap<String, ImmutableList<MyPageItemRowData>> {
        // The map must be mutable so the developer section can be added after construction;
        // mutableMapOf keeps insertion order, so sections come out as sharing, preferences, help
        // and feedback, account, then developer.
        val sections = mutableMapOf(
            SECTION_SHARING to persistentListOf(
                MyPageItemRowData(
                    iconId = R.drawable.ic_camera,
                    title = "Send vejrbillede eller -video",
                    description = "Del din vejroplevelse med TV 2 Vejret",
                    detailIcon = null,
                    analyticsTitle = "mypage_photo"
                )
            ),
            SECTION_PREFERENCES to persistentListOf(
                MyPageItemRowData(
                    iconId = R.drawable.ic_bell_darkmode,
                    title = "Notifikationer",
                    description = "Tilpas hvilke notifikationer du ønsker",
                    detailIcon = null,
                    analyticsTitle = "mypage_notification"
                ),
                MyPageItemRowData(
                    iconId = R.drawable.ic_location_active,
                    title = "Mine lokationer",
                    description = "Administrér dine oprettede lokation",
                    detailIcon = null,
                    analyticsTitle = "mypage_my_locations"
                )
            ),
            SECTION_HELP_AND_FEEDBACK to persistentListOf(
                MyPageItemRowData(
                    iconId = R.drawable.ic_heart_darkmode,
                    title = "Giv feedback",
                    description = "Hjælp os med at forbedre appen",
                    detailIcon = null,
                    analyticsTitle = "mypage_feedback"
                ),
                MyPageItemRowData(
                    iconId = R.drawable.ic_info_darkmode,
                    title = "Kundeservice",
                    description = "Få hjælp til at bruge appen",
                    detailIcon = R.drawable.ic_link,
                    analyticsTitle = "mypage_customer_service"
                ),
                MyPageItemRowData(
                    iconId = R.drawable.ic_paragraph_darkmode,
                    title = "Privatlivspolitik",
                    description = "Sådan behandler TV 2 din data",
                    detailIcon = R.drawable.ic_link,
                    analyticsTitle = "mypage_privacy_policy"
                )
            ),
            SECTION_ACCOUNT to if (isLoggedIn) {
                // Logged-in users get the account administration row ahead of the consent row.
                persistentListOf(
                    MyPageItemRowData(
                        iconId = R.drawable.ic_profile_darkmode,
                        title = "Mit TV 2",
                        description = "Administrér din konto hos TV 2",
                        detailIcon = R.drawable.ic_link,
                        analyticsTitle = "mypage_account_admin"
                    ),
                    MyPageItemRowData(
                        iconId = R.drawable.cmp_preferences_icon,
                        title = "Tredjepartsindhold og samtykke",
                        description = "Se indstillinger for databehandling",
                        detailIcon = null,
                        analyticsTitle = "mypage_cmp_setttings"
                    )
                )
            } else {
                // Logged-out users keep only the consent settings row, so the account key is
                // always present with at least one row.
                persistentListOf(
                    MyPageItemRowData(
                        iconId = R.drawable.cmp_preferences_icon,
                        title = "Tredjepartsindhold og samtykke",
                        description = "Se indstillinger for databehandling",
                        detailIcon = null,
                        analyticsTitle = "mypage_cmp_setttings"
                    )
                )
            }
        )
        // The developer key is added only when the flag is on and is never set to an empty list,
        // so consumers find it absent rather than empty when the flag is off.
        if (developerModeEnabled) {
            sections[SECTION_DEVELOPER_OPTIONS] = persistentListOf(
                MyPageItemRowData(
                    iconId = R.drawable.ic_developer,
                    title = "Udvikler-mode",
                    description = "Indstillinger til udviklere",
                    detailIcon = null,
                    analyticsTitle = "mypage_developer_mode"
                )
            )
        }
        // Copying into an immutable map keeps the insertion order and hands callers a read-only
        // view of the sections.
        return sections.toImmutableMap()
    }

    /**
     * These keys are private, so outside code reaches a section only by iterating the returned map
     * or by matching these literal strings.
     */
    companion object {
        private const val SECTION_SHARING = "alt det vi deler"
        private const val SECTION_PREFERENCES = "indstillinger"
        private const val SECTION_HELP_AND_FEEDBACK = "hjælp og feedback"
        private const val SECTION_ACCOUNT = "konto"
        private const val SECTION_DEVELOPER_OPTIONS = "udvikling"
    }
}
