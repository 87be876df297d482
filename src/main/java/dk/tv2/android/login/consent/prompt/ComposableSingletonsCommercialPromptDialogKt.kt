/*
 * Holds composable lambdas that are each built once, when this object is initialized, and then
 * reused. One draws the commercial prompt's accept-button label. Two identical ones render
 * CommercialPromptDialogView with fixed Danish consent text, "url" and three empty callbacks.
 */
package dk.tv2.android.login.consent.prompt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import dk.tv2.android.login.theme.LoginTheme
import dk.tv2.android.loginlibrary.R

internal object `ComposableSingletons$CommercialPromptDialogKt` {
  /**
   * RowScope is the first parameter, so this lambda fits a Row-scoped slot such as a button's
   * content. The label is resolved through stringResource, so it follows the current resource
   * configuration. It is drawn in white with the theme's XL button style.
   */
  internal val `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          1780287177, false,
      ) @Composable { rowScope: RowScope ->
          Text(
              text = stringResource(R.string.commercial_prompt_accept_button),
              color = Color.White,
              style = LoginTheme.typography.buttonLabelXL
          )
      } as Function3<RowScope, Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      2143626855, false,
  ) @Composable {
      // All three callbacks are empty, so any action taken in this dialog does nothing.
      CommercialPromptDialogView(
          "Jeg accepterer at modtage tilbud og information om Nordkanals produkter og partnerskaber via e-mail fra Nordkanal \u2013 kan afmeldes via link i fremsendte e-mails",
          "url",
          {},
          {},
          {}
      )
  } as Function2<Composer, Int, Unit>

  internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1819559713, false,
  ) @Composable {
      // Passes the same arguments as lambda-2, so it renders an identical dialog.
      CommercialPromptDialogView(
          "Jeg accepterer at modtage tilbud og information om Nordkanals produkter og partnerskaber via e-mail fra Nordkanal \u2013 kan afmeldes via link i fremsendte e-mails",
          "url",
          {},
          {},
          {}
      )
  } as Function2<Composer, Int, Unit>
}
