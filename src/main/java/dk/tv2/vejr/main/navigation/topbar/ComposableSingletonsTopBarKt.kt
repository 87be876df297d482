/*
 * Holds two composable lambdas as fixed values so the same instances are reused: one draws the
 * share icon, the other writes "Send" in the midnight neutral colour inside a row.
 */
package dk.tv2.vejr.main.navigation.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import dk.tv2.vejr.R

internal object ComposableSingletonsTopBarKt {
  val `lambda-1819287112`: @Composable () -> Unit = {
    Image(
      painter = painterResource(R.drawable.ic_share), contentDescription = "Share"
    )
  }

  val `lambda-973494139`: @Composable RowScope.() -> Unit = {
    Text(text = "Send", color = colorResource(id = R.color.neutral_midnight))
  }
}
