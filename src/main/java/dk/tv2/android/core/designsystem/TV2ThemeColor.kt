/*
 * Defines a fixed palette of named design colors, each holding a slash-separated token key and one
 * packed ARGB value for a light theme and one for a dark theme. A caller picks a constant and
 * reads lightColor or darkColor, which wrap the stored Long in a Compose Color each time they are
 * read. The enum holds no theme state, so choosing between the two properties is up to the caller.
 * Every property is a read-only val with no mutable state behind it, so no order of calls is
 * needed.
 */
package dk.tv2.android.core.designsystem

import androidx.compose.ui.graphics.Color

/**
 * Declaration order sets each constant's ordinal and its place in entries and values(). Inserting
 * a constant mid-list shifts the ordinal of every constant after it, so any stored ordinal stops
 * matching after such an edit.
 */
enum class TV2ThemeColor(
    val key: String,
    val lightColorValue: Long,
    val darkColorValue: Long,
) {
    APP_NEWS_SPLASH("app/newssplash", 0xFFF0281E, 0xFFFEFFFF),
    APP_TVTID("app/tvtid", 0xFFFB9527, 0xFFFB9527),
    /**
     * The three absolutes keep a single value across themes, while the BASE_TEXT_ entries change
     * per theme. BASE_ABSOLUTES_TERTIARY and BASE_TEXT_INACTIVE share 0xFFC2C3CA only in light.
     */
    BASE_ABSOLUTES_PRIMARY("base/absolutes/primary", 0xFF000523, 0xFF000523),
    BASE_ABSOLUTES_SECONDARY("base/absolutes/secondary", 0xFF5C5F72, 0xFF5C5F72),
    BASE_ABSOLUTES_TERTIARY("base/absolutes/tertiary", 0xFFC2C3CA, 0xFFC2C3CA),
    /**
     * Background and selected swap their two values (FFFFFF/000523 against 000523/FFFFFF), so the
     * selected color contrasts with the navigation background in either theme.
     */
    BASE_NAVIGATION_BACKGROUND("base/navigation/background", 0xFFFFFFFF, 0xFF000523),
    BASE_NAVIGATION_SELECTED("base/navigation/selected", 0xFF000523, 0xFFFFFFFF),
    BASE_NAVIGATION_UNSELECTED("base/navigation/unselected", 0xFF707384, 0xFF707384),
    BASE_TEXT_INACTIVE("base/text/inactive", 0xFFC2C3CA, 0xFF707384),
    BASE_TEXT_PRIMARY("base/text/primary", 0xFF000523, 0xFFFFFFFF),
    BASE_TEXT_SECONDARY("base/text/secondary", 0xFF5C5F72, 0xFFC2C3CA),
    /**
     * Within each brand, the primary's dark value equals the secondary's light value (for news,
     * FFE6D7), and every brand secondary turns dark as 0xFF141935.
     */
    BRAND_NEWS_PRIMARY("brands/news/primary", 0xFFF0281E, 0xFFFFE6D7),
    BRAND_NEWS_SECONDARY("brands/news/secondary", 0xFFFFE6D7, 0xFF141935),
    BRAND_SPORT_FIELD("brands/sport/field", 0xFF9BD7A0, 0xFF9BD7A0),
    BRAND_SPORT_PRIMARY("brands/sport/primary", 0xFF3264FF, 0xFFCDF0FF),
    BRAND_SPORT_SECONDARY("brands/sport/secondary", 0xFFCDF0FF, 0xFF141935),
    BRAND_WEATHER_PRIMARY("brands/weather/primary", 0xFF19AA46, 0xFF9BD7A0),
    BRAND_WEATHER_SECONDARY("brands/weather/secondary", 0xFF9BD7A0, 0xFF141935),
    /**
     * Each BRIGHT_ color is theme-independent. BRIGHT_PEACH, BRIGHT_SAND and
     * EDITORIAL_LAYOUT_LABEL_DEFAULT each store their own copy of 0xFFFFE6D7, so changing one
     * leaves the others as they are.
     */
    BRIGHT_LAVENDAR("bright/lavendar", 0xFFE6D7FF, 0xFFE6D7FF),
    BRIGHT_PEACH("bright/peach", 0xFFFFE6D7, 0xFFFFE6D7),
    BRIGHT_SAND("bright/sand", 0xFFFFE6D7, 0xFFFFE6D7),
    BRIGHT_SKY("bright/sky", 0xFFCDF0FF, 0xFFCDF0FF),
    /**
     * Each icon and pill variant has five roles: background, disabledbackground,
     * disabledforeground, foreground and interactivebackground. They are listed alphabetically
     * within the variant.
     */
    BUTTON_ICON_BLUE_BACKGROUND("button/icon/blue/background", 0xFF3264FF, 0xFF3264FF),
    BUTTON_ICON_BLUE_DISABLED_BACKGROUND("button/icon/blue/disabledbackground", 0xFFE0E1E5, 0xFF141935),
    /**
     * Every disabledforeground except the onimage ones is 0xFF707384 in both themes, the same
     * value as NEUTRAL_500.
     */
    BUTTON_ICON_BLUE_DISABLED_FOREGROUND("button/icon/blue/disabledforeground", 0xFF707384, 0xFF707384),
    BUTTON_ICON_BLUE_FOREGROUND("button/icon/blue/foreground", 0xFFFFFFFF, 0xFFFFFFFF),
    BUTTON_ICON_BLUE_INTERACTIVE_BACKGROUND("button/icon/blue/interactivebackground", 0xFF537DFF, 0xFF2A54DC),
    /**
     * All onimage entries are identical in light and dark. Alpha 0x7A is 122/255, about 48%
     * opaque, so the image underneath shows through.
     */
    BUTTON_ICON_ON_IMAGE_BACKGROUND("button/icon/onimage/background", 0x7A000523, 0x7A000523),
    BUTTON_ICON_ON_IMAGE_DISABLED_BACKGROUND("button/icon/onimage/disabledbackground", 0x7A000523, 0x7A000523),
    BUTTON_ICON_ON_IMAGE_DISABLED_FOREGROUND("button/icon/onimage/disabledforeground", 0x7AFFFFFF, 0x7AFFFFFF),
    BUTTON_ICON_ON_IMAGE_FOREGROUND("button/icon/onimage/foreground", 0xFFFFFFFF, 0xFFFFFFFF),
    BUTTON_ICON_ON_IMAGE_INTERACTIVE_BACKGROUND("button/icon/onimage/interactivebackground", 0xFFFFFFFF, 0xFFFFFFFF),
    BUTTON_ICON_PRIMARY_BACKGROUND("button/icon/primary/background", 0xFF000523, 0xFFFFFFFF),
    /**
     * The dark value 0x14FFFFFF is white at alpha 20/255, about 8%, so the color seen depends on
     * what lies beneath it. The pill primary disabled background instead uses opaque 0xFF141935.
     */
    BUTTON_ICON_PRIMARY_DISABLED_BACKGROUND("button/icon/primary/disabledbackground", 0xFFE0E1E5, 0x14FFFFFF),
    BUTTON_ICON_PRIMARY_DISABLED_FOREGROUND("button/icon/primary/disabledforeground", 0xFF707384, 0xFF707384),
    BUTTON_ICON_PRIMARY_FOREGROUND("button/icon/primary/foreground", 0xFFFFFFFF, 0xFF000523),
    BUTTON_ICON_PRIMARY_INTERACTIVE_BACKGROUND("button/icon/primary/interactivebackground", 0xFF141935, 0xFFE0E1E5),
    BUTTON_ICON_RED_BACKGROUND("button/icon/red/background", 0xFFF0281E, 0xFFF0281E),
    BUTTON_ICON_RED_DISABLED_BACKGROUND("button/icon/red/disabledbackground", 0xFFE0E1E5, 0xFF141935),
    BUTTON_ICON_RED_DISABLED_FOREGROUND("button/icon/red/disabledforeground", 0xFF707384, 0xFF707384),
    BUTTON_ICON_RED_FOREGROUND("button/icon/red/foreground", 0xFFFFFFFF, 0xFFFFFFFF),
    /**
     * The light value equals INTERACTIVE_LIGHT_RED and the dark value equals INTERACTIVE_DARK_RED.
     */
    BUTTON_ICON_RED_INTERACTIVE_BACKGROUND("button/icon/red/interactivebackground", 0xFFF24A42, 0xFFCA221F),
    /**
     * The light value has blue byte 22, while BUTTON_PILL_SECONDARY_BACKGROUND has 23. Icon and
     * pill values are stored per entry, not shared.
     */
    BUTTON_ICON_SECONDARY_BACKGROUND("button/icon/secondary/background", 0x0F000522, 0x29FFFFFF),
    BUTTON_ICON_SECONDARY_DISABLED_BACKGROUND("button/icon/secondary/disabledbackground", 0xFFE0E1E5, 0x14FFFFFF),
    BUTTON_ICON_SECONDARY_DISABLED_FOREGROUND("button/icon/secondary/disabledforeground", 0xFF707384, 0xFF707384),
    BUTTON_ICON_SECONDARY_FOREGROUND("button/icon/secondary/foreground", 0xFF000523, 0xFFFFFFFF),
    BUTTON_ICON_SECONDARY_INTERACTIVE_BACKGROUND("button/icon/secondary/interactivebackground", 0x0A000523, 0x14FFFFFF),
    /**
     * Alpha 00 makes the background fully transparent in both themes, whatever its RGB bytes. The
     * tertiary disabled background below is transparent only in light.
     */
    BUTTON_ICON_TERTIARY_BACKGROUND("button/icon/tertiary/background", 0x00FFFFFF, 0x00FFFFFF),
    BUTTON_ICON_TERTIARY_DISABLED_BACKGROUND("button/icon/tertiary/disabledbackground", 0x00E0E1E5, 0xFF141935),
    BUTTON_ICON_TERTIARY_DISABLED_FOREGROUND("button/icon/tertiary/disabledforeground", 0xFF707384, 0xFF707384),
    BUTTON_ICON_TERTIARY_FOREGROUND("button/icon/tertiary/foreground", 0xFF000523, 0xFFFFFFFF),
    BUTTON_ICON_TERTIARY_INTERACTIVE_BACKGROUND("button/icon/tertiary/interactivebackground", 0xFFF5F5F6, 0x3DFFFFFF),
    /**
     * Pill values mostly repeat the icon block of the same variant. Where they differ, the pill
     * entry wins: blue interactive dark (2A55DC vs 2A54DC), primary and secondary disabled
     * background dark, primary interactive dark, secondary background light, and tertiary
     * interactive dark (0x14 vs 0x3D alpha).
     */
    BUTTON_PILL_BLUE_BACKGROUND("button/pill/blue/background", 0xFF3264FF, 0xFF3264FF),
    BUTTON_PILL_BLUE_DISABLED_BACKGROUND("button/pill/blue/disabledbackground", 0xFFE0E1E5, 0xFF141935),
    BUTTON_PILL_BLUE_DISABLED_FOREGROUND("button/pill/blue/disabledforeground", 0xFF707384, 0xFF707384),
    BUTTON_PILL_BLUE_FOREGROUND("button/pill/blue/foreground", 0xFFFFFFFF, 0xFFFFFFFF),
    BUTTON_PILL_BLUE_INTERACTIVE_BACKGROUND("button/pill/blue/interactivebackground", 0xFF537DFF, 0xFF2A55DC),
    BUTTON_PILL_PRIMARY_BACKGROUND("button/pill/primary/background", 0xFF000523, 0xFFFFFFFF),
    BUTTON_PILL_PRIMARY_DISABLED_BACKGROUND("button/pill/primary/disabledbackground", 0xFFE0E1E5, 0xFF141935),
    BUTTON_PILL_PRIMARY_DISABLED_FOREGROUND("button/pill/primary/disabledforeground", 0xFF707384, 0xFF707384),
    /**
     * The PRIMARY pill foreground uses its background's light and dark values in swapped order,
     * 0xFFFFFFFF and 0xFF000523. Like the primary icon button, foreground and background here
     * are inverted.
     */
    BUTTON_PILL_PRIMARY_FOREGROUND("button/pill/primary/foreground", 0xFFFFFFFF, 0xFF000523),
    /**
     * The dark value 0xFFDFE0E4 is one step per channel below the icon counterpart's 0xFFE0E1E5.
     */
    BUTTON_PILL_PRIMARY_INTERACTIVE_BACKGROUND("button/pill/primary/interactivebackground", 0xFF141935, 0xFFDFE0E4),
    BUTTON_PILL_RED_BACKGROUND("button/pill/red/background", 0xFFF0281E, 0xFFF0281E),
    BUTTON_PILL_RED_DISABLED_BACKGROUND("button/pill/red/disabledbackground", 0xFFE0E1E5, 0xFF141935),
    BUTTON_PILL_RED_DISABLED_FOREGROUND("button/pill/red/disabledforeground", 0xFF707384, 0xFF707384),
    BUTTON_PILL_RED_FOREGROUND("button/pill/red/foreground", 0xFFFFFFFF, 0xFFFFFFFF),
    BUTTON_PILL_RED_INTERACTIVE_BACKGROUND("button/pill/red/interactivebackground", 0xFFF24A42, 0xFFCA221F),
    BUTTON_PILL_SECONDARY_BACKGROUND("button/pill/secondary/background", 0x0F000523, 0x29FFFFFF),
    BUTTON_PILL_SECONDARY_DISABLED_BACKGROUND("button/pill/secondary/disabledbackground", 0xFFE0E1E5, 0xFF141935),
    BUTTON_PILL_SECONDARY_DISABLED_FOREGROUND("button/pill/secondary/disabledforeground", 0xFF707384, 0xFF707384),
    BUTTON_PILL_SECONDARY_FOREGROUND("button/pill/secondary/foreground", 0xFF000523, 0xFFFFFFFF),
    BUTTON_PILL_SECONDARY_INTERACTIVE_BACKGROUND("button/pill/secondary/interactivebackground", 0x0A000523, 0x14FFFFFF),
    BUTTON_PILL_TERTIARY_BACKGROUND("button/pill/tertiary/background", 0x00FFFFFF, 0x00FFFFFF),
    BUTTON_PILL_TERTIARY_DISABLED_BACKGROUND("button/pill/tertiary/disabledbackground", 0x00E0E1E5, 0xFF141935),
    BUTTON_PILL_TERTIARY_DISABLED_FOREGROUND("button/pill/tertiary/disabledforeground", 0xFF707384, 0xFF707384),
    BUTTON_PILL_TERTIARY_FOREGROUND("button/pill/tertiary/foreground", 0xFF000523, 0xFFFFFFFF),
    BUTTON_PILL_TERTIARY_INTERACTIVE_BACKGROUND("button/pill/tertiary/interactivebackground", 0xFFF5F5F6, 0x14FFFFFF),
    CHARCOAL("charcoal", 0xFF121212, 0xFFFFFFFF),
    /**
     * Primary background and text swap values between themes (0A0F2C/FFFFFF against
     * FFFFFF/0A0F2C), so the text contrasts with its background in both.
     */
    COMPONENTS_BUTTONS_PRIMARY_BACKGROUND("components/buttons/primary/background", 0xFF0A0F2C, 0xFFFFFFFF),
    COMPONENTS_BUTTONS_PRIMARY_TEXT("components/buttons/primary/text", 0xFFFFFFFF, 0xFF0A0F2C),
    COMPONENTS_BUTTONS_SECONDARY_BACKGROUND("components/buttons/secondary/background", 0xFFEBEBED, 0xFF1F233D),
    COMPONENTS_BUTTONS_SECONDARY_TEXT("components/buttons/secondary/text", 0xFF000523, 0xFFFFFFFF),
    COMPONENTS_BUTTONS_TERTIARY_BACKGROUND("components/buttons/tertiary/background", 0xFFFFFFFF, 0xFFFFFFFF),
    COMPONENTS_BUTTONS_TERTIARY_TEXT("components/buttons/tertiary/text", 0xFF121212, 0xFFFFFFFF),
    /**
     * This key and the three below contain a space in the path segment, which a string match has
     * to reproduce.
     */
    COMPONENTS_SEGMENTED_CONTROL_ACTIVEBACKGROUND("components/segmented control/activebackground", 0xFFFFFFFF, 0xFFF5F5F6),
    COMPONENTS_SEGMENTED_CONTROL_BACKGROUND("components/segmented control/background", 0xFFE0E1E5, 0xFF1F233D),
    COMPONENTS_SEGMENTED_CONTROL_TEXTACTIVE("components/segmented control/textactive", 0xFF121212, 0xFF121212),
    COMPONENTS_SEGMENTED_CONTROL_TEXTINACTIVE("components/segmented control/textinactive", 0xFF1F233D, 0xFFC2C3CA),
    DARK_BORDEAUX("dark/bordeaux", 0xFF640014, 0xFF640014),
    DARK_FORESTGREEN("dark/forestgreen", 0xFF143200, 0xFF143200),
    DARK_NIGHTBLUE("dark/nightblue", 0xFF1E1991, 0xFF1E1991),
    DARK_PLUM("dark/plum", 0xFF37005A, 0xFF37005A),
    /**
     * Editorial layout colors are fixed across themes, except the light and newsfeed backgrounds,
     * which turn dark.
     */
    EDITORIAL_LAYOUT_BREAKING_BACKGROUND("editorial/layout/breaking/background", 0xFFFFD200, 0xFFFFD200),
    EDITORIAL_LAYOUT_BREAKING_TITLE("editorial/layout/breaking/title", 0xFF121212, 0xFF121212),
    EDITORIAL_LAYOUT_DARK_BACKGROUND("editorial/layout/dark/background", 0xFF640014, 0xFF640014),
    EDITORIAL_LAYOUT_DARK_TITLE("editorial/layout/dark/title", 0xFFFFFFFF, 0xFFFFFFFF),
    EDITORIAL_LAYOUT_LABEL_DEFAULT("editorial/layout/label/default", 0xFFFFE6D7, 0xFFFFE6D7),
    EDITORIAL_LAYOUT_LABEL_ECHO("editorial/layout/label/echo", 0xFFE6D7FF, 0xFFE6D7FF),
    EDITORIAL_LAYOUT_LABEL_ENTERTAINMENT("editorial/layout/label/entertainment", 0xFFFFF5BE, 0xFFFFF5BE),
    EDITORIAL_LAYOUT_LABEL_SPORT("editorial/layout/label/sport", 0xFFCDF0FF, 0xFFCDF0FF),
    EDITORIAL_LAYOUT_LABEL_TEXT("editorial/layout/label/text", 0xFF000523, 0xFF000523),
    EDITORIAL_LAYOUT_LABEL_WEATHER("editorial/layout/label/weather", 0xFF9BD7A0, 0xFF9BD7A0),
    EDITORIAL_LAYOUT_LIGHT_BACKGROUND("editorial/layout/light/background", 0xFFF5F5F6, 0xFF0A0F2C),
    EDITORIAL_LAYOUT_NEWSFEED_BACKGROUND("editorial/layout/newsfeed/background", 0xFFFFE6D7, 0xFF000523),
    EDITORIAL_LAYOUT_RM_BACKGROUND("editorial/layout/rm/background", 0xFF1B2A63, 0xFF1B2A63),
    EDITORIAL_LAYOUT_RM_TITLE("editorial/layout/rm/title", 0xFFFFFFFF, 0xFFFFFFFF),
    /**
     * In the election set, accordion and user turn light in dark mode, while contrast, radio
     * background and politician move toward the darker navy shades.
     */
    ELECTION_ACCORDION("election/accordion", 0xFF24324D, 0xFFF2ECE1),
    /**
     * Here the key's last segment and the constant's suffix are different words, so this entry
     * cannot be found by deriving the key from the name.
     */
    ELECTION_BAR("election/bjælke", 0xFFE0D2B8, 0xFFE0D2B8),
    ELECTION_CONTRAST_1("election/contrast/1", 0xFFFAF5EB, 0xFF071533),
    ELECTION_CONTRAST_2("election/contrast/2", 0xFFF2ECE1, 0xFF172541),
    ELECTION_LARGE_NUMBER("election/largenumber", 0xFF806738, 0xFFC7AE80),
    ELECTION_LINK("election/link", 0xFF4A5870, 0xFF8D95A5),
    ELECTION_POLITICIAN("election/politician", 0xFFB5BAC5, 0xFF4A5870),
    ELECTION_RADIO_BACKGROUND("election/radio/background", 0xFFFFFFFF, 0xFF071533),
    ELECTION_RADIO_STROKE("election/radio/stroke", 0xFF000523, 0xFF8D95A5),
    ELECTION_USER("election/user", 0xFF172541, 0xFFF2ECE1),
    /**
     * The elevation colors pair a light surface with a dark one. Primary and highlight both turn
     * dark as 0xFF141935.
     */
    ELEVATIONS_BACKGROUND("elevations/background", 0xFFF5F5F6, 0xFF000523),
    ELEVATIONS_HIGHLIGHT("elevations/highlight", 0xFFEEF3FF, 0xFF141935),
    ELEVATIONS_PRIMARY("elevations/primary", 0xFFFFFFFF, 0xFF141935),
    /**
     * All external brand and political colors keep one value in both themes.
     */
    EXTERNAL_BRANDS_HAYUCORAL("external/brands/hayucoral", 0xFFFF3D67, 0xFFFF3D67),
    EXTERNAL_BRANDS_HAYUGRAY("external/brands/hayugray", 0xFF747678, 0xFF747678),
    EXTERNAL_BRANDS_OII("external/brands/oii", 0xFF00EBFF, 0xFF00EBFF),
    EXTERNAL_BRANDS_SKYSHOWTIME("external/brands/skyshowtime", 0xFF000000, 0xFF000000),
    /**
     * Political keys end in a single letter, including æ, å and ø. The constant names spell these
     * as AELIG, ARING and OSLASH.
     */
    EXTERNAL_POLITICAL_A("external/political/a", 0xFFE53838, 0xFFE53838),
    EXTERNAL_POLITICAL_AELIG("external/political/æ", 0xFF78A0E1, 0xFF78A0E1),
    EXTERNAL_POLITICAL_ARING("external/political/å", 0xFF32913C, 0xFF32913C),
    EXTERNAL_POLITICAL_B("external/political/b", 0xFF78378C, 0xFF78378C),
    EXTERNAL_POLITICAL_C("external/political/c", 0xFF96B226, 0xFF96B226),
    EXTERNAL_POLITICAL_D("external/political/d", 0xFF127B7F, 0xFF127B7F),
    EXTERNAL_POLITICAL_F("external/political/f", 0xFFEF75CA, 0xFFEF75CA),
    EXTERNAL_POLITICAL_H("external/political/h", 0xFF5FC8B4, 0xFF5FC8B4),
    EXTERNAL_POLITICAL_I("external/political/i", 0xFF1DB9CE, 0xFF1DB9CE),
    EXTERNAL_POLITICAL_K("external/political/k", 0xFF8B8474, 0xFF8B8474),
    EXTERNAL_POLITICAL_M("external/political/m", 0xFFB48CD2, 0xFFB48CD2),
    EXTERNAL_POLITICAL_O("external/political/o", 0xFFF4C357, 0xFFF4C357),
    EXTERNAL_POLITICAL_OSLASH("external/political/ø", 0xFFEB7341, 0xFFEB7341),
    EXTERNAL_POLITICAL_Q("external/political/q", 0xFF66AB31, 0xFF66AB31),
    EXTERNAL_POLITICAL_USDEMOCRAT("external/political/usdemocrat", 0xFF0D4B7F, 0xFF0D4B7F),
    EXTERNAL_POLITICAL_USREPUBLICAN("external/political/usrepublican", 0xFFCF1B25, 0xFFCF1B25),
    EXTERNAL_POLITICAL_V("external/political/v", 0xFF205DA5, 0xFF205DA5),
    /**
     * These fixed shades match button interactive values. For example, INTERACTIVE_DARK_BLUE
     * 0xFF2A55DC is the pill blue interactive dark value.
     */
    INTERACTIVE_DARK_BLUE("interactive/dark/blue", 0xFF2A55DC, 0xFF2A55DC),
    INTERACTIVE_DARK_GREEN("interactive/dark/green", 0xFF159040, 0xFF159040),
    INTERACTIVE_DARK_RED("interactive/dark/red", 0xFFCA221F, 0xFFCA221F),
    INTERACTIVE_DARK_VIOLET("interactive/dark/violet", 0xFF6140DC, 0xFF6140DC),
    INTERACTIVE_LIGHT_BLUE("interactive/light/blue", 0xFF537DFF, 0xFF537DFF),
    INTERACTIVE_LIGHT_GREEN("interactive/light/green", 0xFF3EB864, 0xFF3EB864),
    INTERACTIVE_LIGHT_RED("interactive/light/red", 0xFFF24A42, 0xFFF24A42),
    INTERACTIVE_LIGHT_VIOLET("interactive/light/violet", 0xFF8968FF, 0xFF8968FF),
    LIGHT_BLUE("light/blue", 0xFF96AFFF, 0xFF96AFFF),
    LIGHT_GRASSGREEN("light/grassgreen", 0xFFC3F087, 0xFFC3F087),
    LIGHT_GREEN("light/green", 0xFF9BD7A0, 0xFF9BD7A0),
    LIGHT_ORANGE("light/orange", 0xFFF6BE86, 0xFFF6BE86),
    LIGHT_ORANGERED("light/orangered", 0xFFF4A480, 0xFFF4A480),
    LIGHT_PINK("light/pink", 0xFFE18CC3, 0xFFE18CC3),
    LIGHT_PURPLE("light/purple", 0xFFD791FF, 0xFFD791FF),
    LIGHT_RED("light/red", 0xFFEB8C82, 0xFFEB8C82),
    LIGHT_SKYBLUE("light/skyblue", 0xFF8CC8F5, 0xFF8CC8F5),
    LIGHT_TURQUOISE("light/turquoise", 0xFF9BEBEB, 0xFF9BEBEB),
    LIGHT_VIOLET("light/violet", 0xFFA596FA, 0xFFA596FA),
    LIGHT_YELLOW("light/yellow", 0xFFF5DD89, 0xFFF5DD89),
    MIDNIGHT("midnight", 0xFF000523, 0xFFFFFFFF),
    /**
     * The dark column mirrors the light scale. NEUTRAL_100 dark equals NEUTRAL_900 light (0A0F2C),
     * NEUTRAL_400 dark equals NEUTRAL_600 light (5C5F72), and NEUTRAL_500 stays the same in both.
     */
    NEUTRAL_100("neutral/100", 0xFFF5F5F6, 0xFF0A0F2C),
    NEUTRAL_200("neutral/200", 0xFFEBEBED, 0xFF141935),
    NEUTRAL_300("neutral/300", 0xFFE0E1E5, 0xFF1F233D),
    NEUTRAL_400("neutral/400", 0xFFC2C3CA, 0xFF5C5F72),
    NEUTRAL_500("neutral/500", 0xFF707384, 0xFF707384),
    NEUTRAL_600("neutral/600", 0xFF5C5F72, 0xFFC2C3CA),
    NEUTRAL_700("neutral/700", 0xFF1F233D, 0xFFE0E1E5),
    NEUTRAL_800("neutral/800", 0xFF141935, 0xFFEBEBED),
    NEUTRAL_900("neutral/900", 0xFF0A0F2C, 0xFFF5F5F6),
    NEUTRAL_MIDNIGHT("neutral/midnight", 0xFF000523, 0xFFFFFFFF),
    /**
     * Light values keep RGB 000523 and raise alpha from 0x0A (about 4%) to 0xE0 (about 88%). Most
     * dark values are opaque F5F5F6 instead, except 200 (0x14FFFFFF) and 600 (0xFFC2C3CA).
     */
    NEUTRAL_OPACITY_100("neutral/opacity/100", 0x0A000523, 0xFFF5F5F6),
    NEUTRAL_OPACITY_200("neutral/opacity/200", 0x0F000523, 0x14FFFFFF),
    NEUTRAL_OPACITY_300("neutral/opacity/300", 0x1F000523, 0xFFF5F5F6),
    NEUTRAL_OPACITY_400("neutral/opacity/400", 0x29000523, 0xFFF5F5F6),
    NEUTRAL_OPACITY_500("neutral/opacity/500", 0x3D000523, 0xFFF5F5F6),
    NEUTRAL_OPACITY_600("neutral/opacity/600", 0x52000523, 0xFFC2C3CA),
    NEUTRAL_OPACITY_700("neutral/opacity/700", 0x7A000523, 0xFFF5F5F6),
    NEUTRAL_OPACITY_800("neutral/opacity/800", 0xA3000523, 0xFFF5F5F6),
    NEUTRAL_OPACITY_900("neutral/opacity/900", 0xE0000523, 0xFFF5F5F6),
    PRIMARY_BLUE("primary/blue", 0xFF3264FF, 0xFF3264FF),
    PRIMARY_GRASSGREEN("primary/grassgreen", 0xFF82CD19, 0xFF82CD19),
    PRIMARY_GREEN("primary/green", 0xFF19AA46, 0xFF19AA46),
    PRIMARY_ORANGE("primary/orange", 0xFFFA7806, 0xFFFA7806),
    PRIMARY_ORANGERED("primary/orangered", 0xFFFF5A00, 0xFFFF5A00),
    PRIMARY_PINK("primary/pink", 0xFFE128A0, 0xFFE128A0),
    PRIMARY_PURPLE("primary/purple", 0xFFBE32FF, 0xFFBE32FF),
    PRIMARY_RED("primary/red", 0xFFF0281E, 0xFFF0281E),
    PRIMARY_SKYBLUE("primary/skyblue", 0xFF00AAFF, 0xFF00AAFF),
    PRIMARY_TURQUOISE("primary/turquoise", 0xFF00D2D2, 0xFF00D2D2),
    PRIMARY_VIOLET("primary/violet", 0xFF734BFF, 0xFF734BFF),
    PRIMARY_YELLOW("primary/yellow", 0xFFFFD200, 0xFFFFD200),
    /**
     * The semantic backgrounds stay light in both themes.
     */
    SEMANTIC_BACKGROUND_ERROR("semantic/background/error", 0xFFFEF1F1, 0xFFFEF1F1),
    SEMANTIC_BACKGROUND_LINKINFO("semantic/background/linkinfo", 0xFFEEF3FF, 0xFFEEF3FF),
    SEMANTIC_BACKGROUND_SUCCESS("semantic/background/success", 0xFFEDF9EF, 0xFFEDF9EF),
    SEMANTIC_BACKGROUND_WARNING("semantic/background/warning", 0xFFFFFAE7, 0xFFFFFAE7),
    /**
     * The DARK and LIGHT semantic families each hold one value for both themes. SEMANTICS_ accents
     * combine them per theme.
     */
    SEMANTIC_DARK_ERROR("semantic/dark/error", 0xFFFA4D56, 0xFFFA4D56),
    SEMANTIC_DARK_LINK("semantic/dark/link", 0xFF4D97FF, 0xFF4D97FF),
    SEMANTIC_DARK_SUCCESS("semantic/dark/success", 0xFF4CBF69, 0xFF4CBF69),
    SEMANTIC_DARK_VISITEDLINK("semantic/dark/visitedlink", 0xFFAB49DC, 0xFFAB49DC),
    SEMANTIC_DARK_WARNING("semantic/dark/warning", 0xFFF1C21B, 0xFFF1C21B),
    SEMANTIC_LIGHT_ERROR("semantic/light/error", 0xFFDA1E28, 0xFFDA1E28),
    SEMANTIC_LIGHT_LINK("semantic/light/link", 0xFF0043CE, 0xFF0043CE),
    SEMANTIC_LIGHT_SUCCESS("semantic/light/success", 0xFF078A1D, 0xFF078A1D),
    SEMANTIC_LIGHT_VISITEDLINK("semantic/light/visitedlink", 0xFF551A8B, 0xFF551A8B),
    SEMANTIC_LIGHT_WARNING("semantic/light/warning", 0xFFA36B00, 0xFFA36B00),
    /**
     * Each accent takes its light value from SEMANTIC_LIGHT_ and its dark value from
     * SEMANTIC_DARK_. For error, that is DA1E28 in light and FA4D56 in dark.
     */
    SEMANTICS_ERROR_ACCENT("semantics/error/accent", 0xFFDA1E28, 0xFFFA4D56),
    SEMANTICS_ERROR_BACKGROUND("semantics/error/background", 0xFFFEF1F1, 0xFFFEF1F1),
    SEMANTICS_INFO_ACCENT("semantics/info/accent", 0xFF0043CE, 0xFF4D97FF),
    /**
     * Of the four SEMANTICS_ backgrounds, only info turns dark (0xFF141935); the others keep their
     * light value.
     */
    SEMANTICS_INFO_BACKGROUND("semantics/info/background", 0xFFEEF3FF, 0xFF141935),
    SEMANTICS_SUCCESS_ACCENT("semantics/success/accent", 0xFF078A1D, 0xFF4CBF69),
    SEMANTICS_SUCCESS_BACKGROUND("semantics/success/background", 0xFFEDF9EF, 0xFFEDF9EF),
    SEMANTICS_WARNING_ACCENT("semantics/warning/accent", 0xFFA36B00, 0xFFF1C21B),
    SEMANTICS_WARNING_BACKGROUND("semantics/warning/background", 0xFFFFFAE7, 0xFFFFFAE7),
    /**
     * Kotlin needs this semicolon to end the entry list because member declarations follow.
     */
    ;

    /**
     * Has a getter and no backing field, so the Color is rebuilt from lightColorValue on every
     * read and always reflects the stored Long.
     */
    val lightColor get() = Color(lightColorValue)
    /**
     * Works like lightColor, but reads darkColorValue.
     */
    val darkColor get() = Color(darkColorValue)
}
