/*
 * Holds two fixed sample widgets that draw ElectionWidgetContentView from hand-built state: one
 * for the status widget and one for the results widget, each with ads switched off and a no-op
 * button callback. Each lambda wraps a sample item and a fixed countdown in an
 * ElectionWidgetState, the same shape ElectionWidgetViewModel publishes, so the view can be drawn
 * without the API or the ticker. The samples share no state and can be invoked in any order.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.widget

import androidx.compose.runtime.Composable

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ButtonStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionResultsPartyProgress
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionResultsWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionStatusGroup
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionStatusWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

/**
 * Both properties are composable lambdas with no parameters, so a caller invokes them inside a
 * composition to draw a sample; the object holds nothing else.
 */
internal object ComposableSingletonsElectionWidgetViewKt {

  /**
   * Status sample with three groups, each holding a title, a value string and an optional
   * subtitle. The first group has a null subtitle and a value with a percent sign, while the other
   * two pair a count with a "/98" subtitle. Its countdown of 22 sits inside the 0..60 range the
   * view model publishes.
   */
  val electionStatusWidget: @Composable () -> Unit = {
    ElectionWidgetContentView(ElectionWidgetState(
          item = EditorialElectionStatusWidget(
              actionUrl = "action",
              id = "Election/Contrast/2",
              buttonStyle = ButtonStyle.PRIMARY,
              ctaButtonText = "Se alle resultater",
              schemaVersion = "1",
              imageLight = "https://editorial.example/static/kv25_logo_dark_text.png",
              imageDark = "https://editorial.example/static/kv25_logo_light_text.png",
              adUnitPath = "general_status_widget",
              type = EditorialViewItemType.ElectionStatusWidget,
              statuses = listOf(EditorialElectionStatusGroup(
                  percentage = "100.0%",
                  subtitle = null,
                  title = "Optalt i alt"
              ), EditorialElectionStatusGroup(
                  percentage = "98",
                  subtitle = "/98",
                  title = "Kommuner optalt"
              ), EditorialElectionStatusGroup(
                  percentage = "6",
                  subtitle = "/98",
                  title = "Borgmestre valgt"
              ))
          ),
          onCTAButtonClick = {},
          durationUntilUpdateInWholeSeconds = 22,
      ),
        hasNativeAds = false
    )
  }

  /**
   * Results sample with twelve party entries whose percentage fields are fractions of one. Added
   * in list order, 0.284 + 0.212 + … + 0.04 come to 1.0 up to floating-point rounding. The last
   * entry uses a plain hex colour where the others use a token path. The item sets withNativeAds,
   * while the view's hasNativeAds argument is passed separately as false. Its countdown is 36.
   */
  val electionResultsWidget: @Composable () -> Unit = {
    ElectionWidgetContentView(ElectionWidgetState(
          item = EditorialElectionResultsWidget(
              actionUrl = "dk.tv2.news://article?id=kv25_borgmestre",
              id = "Election/Contrast/2",
              buttonStyle = ButtonStyle.PRIMARY,
              ctaButtonText = "Se resultater i din kommune",
              schemaVersion = "1",
              allParties = false,
              imageLight = "https://editorial.example/static/kv25_logo_dark_text.png",
              imageDark = "https://editorial.example/static/kv25_logo_light_text.png",
              adUnitPath = "",
              type = EditorialViewItemType.ElectionResultsWidget,
              withNativeAds = true,
              percentage = "100.0%",
              parties = listOf(EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/A",
                  name = 2,
                  percentage = 0.284
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/V",
                  name = 8,
                  percentage = 0.212
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/C",
                  name = 3,
                  percentage = 0.153
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/F",
                  name = 10,
                  percentage = 0.076
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/\u00d8",
                  name = 23,
                  percentage = 0.073
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/B",
                  name = 9,
                  percentage = 0.055999999999999994
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/O",
                  name = 7,
                  percentage = 0.040999999999999995
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/D",
                  name = 327,
                  percentage = 0.036000000000000004
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/K",
                  name = 27,
                  percentage = 0.008
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/I",
                  name = 21,
                  percentage = 0.013999999999999999
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "External/Political/\u00c5",
                  name = 329,
                  percentage = 0.006999999999999999
              ), EditorialElectionResultsPartyProgress(
                  colorHex = "#d3d3d3",
                  name = 0,
                  percentage = 0.04
              )),
              progressBarType = "optalt"
          ),
          onCTAButtonClick = {},
          durationUntilUpdateInWholeSeconds = 36,
      ),
        hasNativeAds = false
    )
  }
}
