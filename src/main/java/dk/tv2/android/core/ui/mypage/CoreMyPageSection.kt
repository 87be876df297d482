/*
 * Builds, for a given app, the ordered list of titled sections and the my-page items each one
 * holds. An extension on AppIdentifier picks a fixed layout for NEWS, SPORT or WEATHER. Developer
 * mode appends a development section. For WEATHER, a flag adds a water-temperature entry to the
 * share section. Any other identifier throws, so callers must pass one of those three apps.
 */
package dk.tv2.android.core.ui.mypage

import androidx.annotation.StringRes
import dk.tv2.android.core.common.R
import dk.tv2.android.core.common.kotlin.buildPersistentList
import dk.tv2.android.core.common.util.AppIdentifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A string-resource title with its items, which keep the order in which the builder below adds
 * them.
 */
data class CoreMyPageSection(
    @StringRes val titleResId: Int,
    val items: ImmutableList<CoreMyPageItem>,
) {
    companion object {
        /**
         * Sections come back in the order they are added. For example, NEWS with developer mode
         * off gives three sections: settings (4 items), help (1) and account (2). With developer
         * mode on, a fourth section holding only Developer is appended. Any other identifier,
         * including UNKNOWN, which is the fragment-args default, reaches the else branch and
         * throws an Exception.
         */
        fun AppIdentifier.getMyPageSectionList(
            isLoggedIn: Boolean,
            isDeveloperMode: Boolean = false,
            isWaterTemperatureEnabled: Boolean = false,
        ): ImmutableList<CoreMyPageSection> = when (this) {
            AppIdentifier.NEWS -> buildPersistentList {
                add(
                    CoreMyPageSection(
                        R.string.my_page_section_settings,
                        persistentListOf(
                            CoreMyPageItem.Notification,
                            CoreMyPageItem.LatestNews,
                            CoreMyPageItem.LocalNews,
                            CoreMyPageItem.DarkMode
                        )
                    )
                )

                add(
                    CoreMyPageSection(
                        R.string.my_page_section_help,
                        persistentListOf(
                            CoreMyPageItem.CustomerService
                        )
                    )
                )
                // Account holds privacy policy followed by OneTrust, the same two items in every
                // app.
                add(
                    CoreMyPageSection(
                        R.string.my_page_section_account,
                        buildPersistentList {
                            add(CoreMyPageItem.PrivacyPolicy)
                            add(CoreMyPageItem.OneTrust)
                        }
                    )
                )

                // The development section is always last and appears only when the flag is true.
                // The flag defaults to false, so callers that omit it never get this section.
                if (isDeveloperMode) {
                    add(
                        CoreMyPageSection(
                            R.string.my_page_section_development,
                            persistentListOf(
                                CoreMyPageItem.Developer
                            )
                        )
                    )
                }
            }
            // SPORT follows the NEWS layout, but its settings section keeps only notification and
            // latest news, dropping local news and dark mode.
            AppIdentifier.SPORT -> buildPersistentList {
                add(
                    CoreMyPageSection(
                        R.string.my_page_section_settings,
                        persistentListOf(
                            CoreMyPageItem.Notification,
                            CoreMyPageItem.LatestNews
                        )
                    )
                )

                add(
                    CoreMyPageSection(
                        R.string.my_page_section_help,
                        persistentListOf(
                            CoreMyPageItem.CustomerService
                        )
                    )
                )
                add(
                    CoreMyPageSection(
                        R.string.my_page_section_account,
                        buildPersistentList {
                            add(CoreMyPageItem.PrivacyPolicy)
                            add(CoreMyPageItem.OneTrust)
                        }
                    )
                )

                if (isDeveloperMode) {
                    add(
                        CoreMyPageSection(
                            R.string.my_page_section_development,
                            persistentListOf(
                                CoreMyPageItem.Developer
                            )
                        )
                    )
                }
            }
            // WEATHER starts with a share section instead of settings, so its sections are share,
            // settings, help and account.
            AppIdentifier.WEATHER -> buildPersistentList {
                add(
                    CoreMyPageSection(
                        R.string.my_page_section_share,
                        buildPersistentList {
                            add(CoreMyPageItem.Photo)
                            // Water temperature is added after Photo only when enabled, so the
                            // share section has one item by default and two when the flag is true.
                            if (isWaterTemperatureEnabled) {
                                add(CoreMyPageItem.WaterTemperature)
                            }
                        }
                    )
                )

                // Settings for WEATHER holds notifications alone.
                add(
                    CoreMyPageSection(
                        R.string.my_page_section_settings,
                        persistentListOf(
                            CoreMyPageItem.Notification
                        )
                    )
                )

                add(
                    CoreMyPageSection(
                        R.string.my_page_section_help,
                        persistentListOf(
                            CoreMyPageItem.CustomerService
                        )
                    )
                )
                add(
                    CoreMyPageSection(
                        R.string.my_page_section_account,
                        buildPersistentList {
                            add(CoreMyPageItem.PrivacyPolicy)
                            add(CoreMyPageItem.OneTrust)
                        }
                    )
                )

                // As in the other apps, the development section goes after account, which gives
                // WEATHER at most five sections.
                if (isDeveloperMode) {
                    add(
                        CoreMyPageSection(
                            R.string.my_page_section_development,
                            persistentListOf(
                                CoreMyPageItem.Developer
                            )
                        )
                    )
                }
            }
            else -> throw Exception("Unknown app.")
        }
    }
}
