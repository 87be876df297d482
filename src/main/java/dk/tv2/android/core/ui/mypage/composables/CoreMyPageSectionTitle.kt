/*
 * Renders a section heading for the my-page screens in the neutral500 colour and small marker text
 * style. The resource-id overload resolves the string with stringResource and passes it to the
 * text overload, so both overloads share one styling.
 */
package dk.tv2.android.core.ui.mypage.composables

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle

@Composable
fun CoreMyPageSectionTitle(
    @StringRes textResId: Int,
    modifier: Modifier = Modifier
) {
    CoreMyPageSectionTitle(text = stringResource(id = textResId), modifier = modifier)
}

@Composable
fun CoreMyPageSectionTitle(
    text: String,
    modifier: Modifier = Modifier
) {
    // Modifier.then(modifier) on the empty Modifier yields the caller's modifier unchanged.
    TV2Text(
        text = text,
        modifier = Modifier.then(modifier),
        color = MaterialTheme.TV2ColorScheme.neutral500,
        style = TV2TextStyle.Marker(FontSize.SmallX)
    )
}
