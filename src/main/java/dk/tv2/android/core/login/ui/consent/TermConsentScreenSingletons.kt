/*
 * Provides two fixed composable lambdas for the term consent screen. One renders a TermDialog with
 * fixed sample texts, a link, an unchecked box and empty callbacks. The other supplies the logout
 * button's label text.
 */
package dk.tv2.android.core.login.ui.consent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dk.tv2.android.core.designsystem.custom.bodyS
import dk.tv2.android.core.login.R

/**
 * Shared composable lambdas of the term consent screen: a sample term dialog and the logout button content.
 */
object TermConsentScreenSingletons {

    /**
     * Every callback is empty, so clicks in this dialog change nothing; the link is not loading
     * and the box starts unchecked.
     */
    internal val termDialog: @Composable () -> Unit = {
        TermDialog(
            title = "Nordkanals privatlivspolitik",
            description = "Vi har opdateret Nordkanals privatlivspolitik således, at vi bedre kan dokumentere effekten af" +
                "reklamekampagner på vores forskellige medieplatforme.",
            expirationDate = "2021-03-05T09:20:00+01:00",
            linkUrl = "https://www.nordkanal.example/",
            isLinkLoading = false,
            currentTermChecked = false,
            onAcceptTermClick = {},
            onLinkClick = {},
            onLogoutClick = {},
            onClose = {},
            onCheckChanged = {}
        )
    }

    /**
     * Declared with RowScope as receiver so it can be passed as row content, such as a button
     * body; the label is centred and comes from a string resource.
     */
    internal val logoutButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.consent_button_logout),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyS
        )
    }
}
