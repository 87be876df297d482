/*
 * Picks a square logo drawable from the exact running process name; any other name, including
 * suffixed processes, gets the news logo.
 */
package dk.tv2.android.core.designsystem.custom

import android.app.Application
import dk.tv2.android.core.common.R

object AppLogo {
    val appLogo: Int
        get() = when(Application.getProcessName()) {
            "dk.tv2.nyheder" -> R.drawable.logo_news_square
            "dk.tv2.vejr" -> R.drawable.logo_weather_square
            "dk.tv2.sport" -> R.drawable.logo_sport_square
            else -> R.drawable.logo_news_square
        }
}
