package dk.tv2.android.core.login.ui.loginWall

import androidx.annotation.StringRes
import dk.tv2.android.core.login.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Each current value defaults to the DEFAULT instance, which is also in its collection's default
 * list.
 */
data class LoginPageState(
    val isLoggedIn: Boolean = false,

    // graphic (image) state
    // All possible graphic types
    val graphicCollection: ImmutableList<LoginGraphic> = Graphic.entries.map { graphic -> LoginGraphic(graphic) }.toImmutableList(),

    // Current graphic(key)
    val currentGraphic: LoginGraphic = LoginGraphic.DEFAULT,

    // headline state
    // All possible headlines
    val headlineCollection: ImmutableList<LoginHeadline> = persistentListOf(LoginHeadline.DEFAULT),

    // Current headline
    val currentHeadline: LoginHeadline = LoginHeadline.DEFAULT,

    // body state
    // All possible bodies
    val bodyCollection: ImmutableList<LoginBody> = persistentListOf(LoginBody.DEFAULT),

    // Current body
    val currentBody: LoginBody = LoginBody.DEFAULT,

    // String resource holding the URL of the learn-more page
    @StringRes val learnMoreUrl: Int = R.string.login_wall_customersupport_help_url,
    val showLearnMore: Boolean = false,

    // Analytics context
    val analyticsContext: String = "",

    // Analytics call-to-action context
    val analyticsCTA: String = ""
)
