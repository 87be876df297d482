/*
 * Hosts the Glance HomeScreenWidget for the large receiver, with isTablet read once when the
 * receiver is created.
 */
package dk.tv2.vejr.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import dk.tv2.vejr.main.CoreDomain
import dk.tv2.vejr.widget.ui.HomeScreenWidget

class HomeScreenWidgetLargeReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = HomeScreenWidget(CoreDomain.isTablet())
}
