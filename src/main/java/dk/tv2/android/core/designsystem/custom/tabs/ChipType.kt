/*
 * Chip catalogue pairing string and drawable resource ids, with an optional sport id for reverse
 * lookup.
 */
package dk.tv2.android.core.designsystem.custom.tabs

import dk.tv2.android.core.designsystem.R

/**
 * title and icon hold Android resource ids; sportId stays null unless an entry supplies one.
 */
enum class ChipType(
    val title: Int,
    val icon: Int,
    val sportId: String? = null,
) {
    SPORT_STAR(R.string.chip_sport_star_title, R.drawable.ic_sport_star, "mixed"),
    SPORT_FOOTBALL(R.string.chip_sport_football_title, R.drawable.ic_sport_football, "soccer"),
    SPORT_HANDBALL(R.string.chip_sport_handball_title, R.drawable.ic_sport_handbold, "handball"),
    SPORT_CYCLING(R.string.chip_sport_cycling_title, R.drawable.ic_sport_cycling, "cycling"),
    SPORT_F1(R.string.chip_sport_f1_title, R.drawable.ic_sport_f1, "formula1"),
    SPORT_ICE_HOCKEY(R.string.chip_sport_ice_hockey_title, R.drawable.ic_sport_ice_hockey, "icehockey"),
    SPORT_BASKETBALL(R.string.chip_sport_basketball_title, R.drawable.ic_sport_basketball, "basketball"),
    /**
     * Weather entries leave sportId at its null default, so findBySportId never returns them.
     */
    WEATHER_RADAR(R.string.chip_weather_radar_title, R.drawable.ic_chip_radar),
    WEATHER_LIGHTNING(R.string.chip_weather_lightning_title, R.drawable.ic_chip_lyn),
    WEATHER_WEATHER(R.string.chip_weather_weather_title, R.drawable.ic_chip_vejr),
    WEATHER_WATER(R.string.chip_weather_water_title, R.drawable.ic_chip_badevand),
    ;

    companion object {
        fun findBySportId(id: String): ChipType? {
            // Compares id with each listed entry's sportId in order; only star, football,
            // handball, cycling and F1 can match, e.g. "soccer" gives SPORT_FOOTBALL and any other
            // string gives null.
            return when (id) {
                SPORT_STAR.sportId -> SPORT_STAR
                SPORT_FOOTBALL.sportId -> SPORT_FOOTBALL
                SPORT_HANDBALL.sportId -> SPORT_HANDBALL
                SPORT_CYCLING.sportId -> SPORT_CYCLING
                SPORT_F1.sportId -> SPORT_F1
                else -> null
            }
        }
    }
}
