/*
 * Keeps two composable lambdas as fields of one singleton object, so the same instances are
 * reused. One renders LoginFeatureBottomSheet with its default arguments. The other draws the
 * white yes-button label inside a RowScope.
 */
package dk.tv2.android.core.ui.login.feature

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.ui.R

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsLoginFeatureBottomSheet {
    @JvmField
    val lambda1533604148: @Composable (() -> Unit) = @Composable {
        LoginFeatureBottomSheet()
    }

    @JvmField
    val lambda2089463672: @Composable (RowScope.() -> Unit) = @Composable {
        // Padding is applied as two chained modifiers, which puts 24dp left and right and 12dp
        // above and below the text.
        Text(
            text = stringResource(R.string.login_feature_bottom_sheet_button_yes),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(vertical = 12.dp),
            color = colorResource(id = R.color.neutral_white),
            fontSize = FontSizes.small,
            fontFamily = tv2Medium,
        )
    }
}
