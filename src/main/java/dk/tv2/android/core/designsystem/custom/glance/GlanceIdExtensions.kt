package dk.tv2.android.core.designsystem.custom.glance

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

/** The platform's app widget id behind this Glance id. */
fun GlanceId.getAppWidgetId(context: Context): Int =
    GlanceAppWidgetManager(context).getAppWidgetId(this)
