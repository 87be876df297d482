/*
 * Holds a fixed Compose color palette as constants on one object, which callers such as
 * ButtonTertiaryBackgroundColor read directly. Each color is an ARGB long, so a leading FF byte is
 * fully opaque and 00 is fully transparent. Most entries are literal values. The two opacity
 * ladders are built from MIDNIGHT and WHITE with copy, which keeps the RGB and replaces only
 * alpha. Nothing changes after the object is initialized.
 */
package dk.tv2.android.core.designsystem

import androidx.compose.ui.graphics.Color

object TV2Colors {
    /**
     * These section colors repeat values listed later under design-system names: NEWS_PRIMARY
     * equals RED, SPORT_PRIMARY equals BLUE and WEATHER_PRIMARY equals GREEN. They are separate
     * literals, so editing one does not change its twin.
     */
    val NEWS_PRIMARY = Color(0xFFF0281E)
    val NEWS_SECONDARY = Color(0xFFFFE6D7)
    val NEWS_TERTIARY = Color(0xFF640014)

    val SPORT_PRIMARY = Color(0xFF3264FF)
    val SPORT_SECONDARY = Color(0xFFCDF0FF)
    val SPORT_TERTIARY = Color(0xFF1E1991)

    val WEATHER_PRIMARY = Color(0xFF19AA46)
    val WEATHER_SECONDARY = Color(0xFF9BD7A0)
    val WEATHER_TERTIARY = Color(0xFF143200)

    /**
     * LIVE has the same value as WHITE, and BREAKING the same as YELLOW, again as independent
     * literals.
     */
    val LIVE = Color(0xFFFFFFFF)
    val BREAKING = Color(0xFFFFD200)

    val WHITE = Color(0xFFFFFFFF)
    val MIDNIGHT = Color(0xFF000523)
    /**
     * The alpha byte 00 makes this fully transparent whatever the RGB bits are.
     */
    val TRANSPARENT = Color(0x00000000)
    val NEUTRAL_100 = Color(0xFFF5F5F6)
    val NEUTRAL_200 = Color(0xFFEBEBED)
    val NEUTRAL_300 = Color(0xFFE0E1E5)
    val NEUTRAL_400 = Color(0xFFC2C3CA)
    val NEUTRAL_500 = Color(0xFF707384)
    val NEUTRAL_600 = Color(0xFF5C5F72)
    val NEUTRAL_700 = Color(0xFF1F233D)
    val NEUTRAL_800 = Color(0xFF141935)
    val NEUTRAL_900 = Color(0xFF0A0F2C)

    /**
     * Initializers run top to bottom, so these copies rely on MIDNIGHT being declared above them.
     * Alpha climbs from 0.04f to 0.88f; for example, 0.04f is about 10 out of 255.
     */
    val MIDNIGHT_OPACITY_100 = MIDNIGHT.copy(alpha = 0.04f)
    val MIDNIGHT_OPACITY_200 = MIDNIGHT.copy(alpha = 0.06f)
    val MIDNIGHT_OPACITY_300 = MIDNIGHT.copy(alpha = 0.12f)
    val MIDNIGHT_OPACITY_400 = MIDNIGHT.copy(alpha = 0.16f)
    val MIDNIGHT_OPACITY_500 = MIDNIGHT.copy(alpha = 0.24f)
    val MIDNIGHT_OPACITY_600 = MIDNIGHT.copy(alpha = 0.32f)
    val MIDNIGHT_OPACITY_700 = MIDNIGHT.copy(alpha = 0.48f)
    val MIDNIGHT_OPACITY_800 = MIDNIGHT.copy(alpha = 0.64f)
    val MIDNIGHT_OPACITY_900 = MIDNIGHT.copy(alpha = 0.88f)

    /**
     * These use the same alpha steps as the MIDNIGHT ladder, so a given level number means the
     * same opacity in both sets.
     */
    val WHITE_OPACITY_100 = WHITE.copy(alpha = 0.04f)
    val WHITE_OPACITY_200 = WHITE.copy(alpha = 0.06f)
    val WHITE_OPACITY_300 = WHITE.copy(alpha = 0.12f)
    val WHITE_OPACITY_400 = WHITE.copy(alpha = 0.16f)
    val WHITE_OPACITY_500 = WHITE.copy(alpha = 0.24f)
    val WHITE_OPACITY_600 = WHITE.copy(alpha = 0.32f)
    val WHITE_OPACITY_700 = WHITE.copy(alpha = 0.48f)
    val WHITE_OPACITY_800 = WHITE.copy(alpha = 0.64f)
    val WHITE_OPACITY_900 = WHITE.copy(alpha = 0.88f)

    // Design system
    val BLUE = Color(0xFF3264FF)
    val GRASS_GREEN = Color(0xFF82CD19)
    val GREEN = Color(0xFF19AA46)
    val ORANGE = Color(0xFFFA7806)
    val ORANGE_RED = Color(0xFFFF5A00)
    val PINK = Color(0xFFE128A0)
    val PURPLE = Color(0xFFBE32FF)
    val SKY_BLUE = Color(0xFF00AAFF)
    val TURQUOISE = Color(0xFF00D2D2)
    val RED = Color(0xFFF0281E)
    val VIOLET = Color(0xFF734BFF)
    val YELLOW = Color(0xFFFFD200)

    // Design system - lighter variant
    val LAVENDAR = Color(0xFFE6D7FF)
    /**
     * PEACH and SKY hold the same values as NEWS_SECONDARY and SPORT_SECONDARY.
     */
    val PEACH = Color(0xFFFFE6D7)
    val SAND = Color(0xFFFFF5BE)
    val SKY = Color(0xFFCDF0FF)

    // Design system - darker variant
    val BORDEAUX = Color(0xFF640014)
    val FOREST_GREEN = Color(0xFF143200)
    val NIGHT_BLUE = Color(0xFF1E1991)
    val PLUM = Color(0xFF37005A)

    // Design system - lighter variant - system
    val LIGHT_BLUE = Color(0xFF96AFFF)
    val LIGHT_GRASS_GREEN = Color(0xFFC3F087)
    /**
     * LIGHT_GREEN duplicates WEATHER_SECONDARY.
     */
    val LIGHT_GREEN = Color(0xFF9BD7A0)
    val LIGHT_ORANGE = Color(0xFFF6BE86)
    val LIGHT_ORANGE_RED = Color(0xFFF4A480)
    val LIGHT_PINK = Color(0xFFE18CC3)
    val LIGHT_PURPLE = Color(0xFFD791FF)
    val LIGHT_SKY_BLUE = Color(0xFF8CC8F5)
    val LIGHT_TURQUOISE = Color(0xFF9BEBEB)
    val LIGHT_RED = Color(0xFFEB8C82)
    val LIGHT_VIOLET = Color(0xFFA596FA)
    val LIGHT_YELLOW = Color(0xFFF5DD89)

    // Variants for dark and light backgrounds
    val BLUE_ON_DARK = Color(0xFF2A55DC)
    val BLUE_ON_LIGHT = Color(0xFF537DFF)
    val GREEN_ON_DARK = Color(0xFF159040)
    val GREEN_ON_LIGHT = Color(0xFF3EB864)
    val RED_ON_DARK = Color(0xFFCA221F)
    val RED_ON_LIGHT = Color(0xFFF24A42)
    val VIOLET_ON_DARK = Color(0xFF6140DC)
    val VIOLET_ON_LIGHT = Color(0xFF8968FF)

    // RM
    val RM_ROYAL_BLUE = Color(0xFF1B2A63)

}
