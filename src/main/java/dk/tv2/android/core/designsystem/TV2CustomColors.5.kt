/*
 * Gives the design system a palette of named Color values, each backed by a Lazy passed to the
 * internal constructor, so only code in the same module can build an instance while any caller can
 * read one. Building the object produces no Color: the constructor only keeps each Lazy as a
 * property delegate, and a colour's Lazy is first evaluated when its property is read. Every
 * constructor parameter has exactly one property of the same name, so adding a colour means adding
 * both. Passing one Lazy to two parameters makes both properties share its value.
 */
package dk.tv2.android.core.designsystem

import androidx.compose.ui.graphics.Color
import kotlin.Lazy

// Read-only colour properties that each return a lazily created Color from its backing Lazy holder.
class TV2CustomColors internal constructor(
    neutral100: Lazy<Color>,
    neutral200: Lazy<Color>,
    neutral300: Lazy<Color>,
    neutral400: Lazy<Color>,
    neutral500: Lazy<Color>,
    neutral600: Lazy<Color>,
    neutral700: Lazy<Color>,
    neutral800: Lazy<Color>,
    neutral900: Lazy<Color>,
    neutralMidnight: Lazy<Color>,

    neutralOpacity100: Lazy<Color>,
    neutralOpacity200: Lazy<Color>,
    neutralOpacity300: Lazy<Color>,
    neutralOpacity400: Lazy<Color>,
    neutralOpacity500: Lazy<Color>,
    neutralOpacity600: Lazy<Color>,
    neutralOpacity700: Lazy<Color>,
    neutralOpacity800: Lazy<Color>,
    neutralOpacity900: Lazy<Color>,

    interactiveLightBlue: Lazy<Color>,
    interactiveLightGreen: Lazy<Color>,
    interactiveLightRed: Lazy<Color>,
    interactiveLightViolet: Lazy<Color>,
    interactiveDarkBlue: Lazy<Color>,
    interactiveDarkGreen: Lazy<Color>,
    interactiveDarkRed: Lazy<Color>,
    interactiveDarkViolet: Lazy<Color>,

    semanticLightSuccess: Lazy<Color>,
    semanticLightError: Lazy<Color>,
    semanticLightWarning: Lazy<Color>,
    semanticLightLink: Lazy<Color>,
    semanticLightVisitedLink: Lazy<Color>,
    semanticDarkSuccess: Lazy<Color>,
    semanticDarkError: Lazy<Color>,
    semanticDarkWarning: Lazy<Color>,
    semanticDarkLink: Lazy<Color>,
    semanticDarkVisitedLink: Lazy<Color>,

    semanticBackgroundSuccess: Lazy<Color>,
    semanticBackgroundError: Lazy<Color>,
    semanticBackgroundWarning: Lazy<Color>,
    semanticBackgroundLinkInfo: Lazy<Color>,

    primaryGrassGreen: Lazy<Color>,
    primaryGreen: Lazy<Color>,
    primarySkyBlue: Lazy<Color>,
    primaryBlue: Lazy<Color>,
    primaryYellow: Lazy<Color>,
    primaryPurple: Lazy<Color>,
    primaryOrange: Lazy<Color>,
    primaryOrangeRed: Lazy<Color>,
    primaryRed: Lazy<Color>,
    primaryPink: Lazy<Color>,
    primaryViolet: Lazy<Color>,
    primaryTurquoise: Lazy<Color>,

    lightGrassGreen: Lazy<Color>,
    lightGreen: Lazy<Color>,
    lightSkyBlue: Lazy<Color>,
    lightBlue: Lazy<Color>,
    lightYellow: Lazy<Color>,
    lightPurple: Lazy<Color>,
    lightOrange: Lazy<Color>,
    lightOrangeRed: Lazy<Color>,
    lightRed: Lazy<Color>,
    lightPink: Lazy<Color>,
    lightViolet: Lazy<Color>,
    lightTurquoise: Lazy<Color>,

    semanticsSuccessBackground: Lazy<Color>,
    semanticsSuccessAccent: Lazy<Color>,
    semanticsInfoBackground: Lazy<Color>,
    semanticsInfoAccent: Lazy<Color>,
    semanticsWarningBackground: Lazy<Color>,
    semanticsWarningAccent: Lazy<Color>,
    semanticsErrorBackground: Lazy<Color>,
    semanticsErrorAccent: Lazy<Color>,

    iconButtonBackground: Lazy<Color>,
    externalPoliticalV: Lazy<Color>,
    externalPoliticalOslash: Lazy<Color>,
    externalPoliticalO: Lazy<Color>,
    externalPoliticalI: Lazy<Color>,
    externalPoliticalK: Lazy<Color>,
    externalPoliticalUSDemocrat: Lazy<Color>,
    externalPoliticalUSRepublican: Lazy<Color>,
    externalPoliticalQ: Lazy<Color>,
    externalPoliticalM: Lazy<Color>,
    widgetDivider: Lazy<Color>,
) {
    // The expression after by resolves to the constructor parameter of the same name, not to the
    // property being declared, so there is no self-reference. The property type is inferred as
    // Color from the Lazy's getValue. Each read goes through the Lazy's value, which by the Lazy
    // contract does not change once initialized, so repeated reads give the same colour.
    val neutral100 by neutral100
    val neutral200 by neutral200
    val neutral300 by neutral300
    val neutral400 by neutral400
    val neutral500 by neutral500
    val neutral600 by neutral600
    val neutral700 by neutral700
    val neutral800 by neutral800
    val neutral900 by neutral900
    // neutralMidnight belongs to the neutral group but sits outside the numbered 100 to 900 steps.
    // Like the others, it is evaluated only when first read.
    val neutralMidnight by neutralMidnight

    // If a Lazy throws while initializing, the exception surfaces where that property is read, not
    // when the palette is built, because construction never touches a value.
    val neutralOpacity100 by neutralOpacity100
    val neutralOpacity200 by neutralOpacity200
    val neutralOpacity300 by neutralOpacity300
    val neutralOpacity400 by neutralOpacity400
    val neutralOpacity500 by neutralOpacity500
    val neutralOpacity600 by neutralOpacity600
    val neutralOpacity700 by neutralOpacity700
    val neutralOpacity800 by neutralOpacity800
    val neutralOpacity900 by neutralOpacity900

    // Light and dark variants are separate properties, each with its own Lazy. Nothing in this
    // class picks one by theme, so callers must choose the variant themselves.
    val interactiveLightBlue by interactiveLightBlue
    val interactiveLightGreen by interactiveLightGreen
    val interactiveLightRed by interactiveLightRed
    val interactiveLightViolet by interactiveLightViolet

    val interactiveDarkBlue by interactiveDarkBlue
    val interactiveDarkGreen by interactiveDarkGreen
    val interactiveDarkRed by interactiveDarkRed
    val interactiveDarkViolet by interactiveDarkViolet

    // The Link and VisitedLink entries are independent Lazy values. Giving them the same Lazy is
    // the only way to make them always match.
    val semanticLightSuccess by semanticLightSuccess
    val semanticLightError by semanticLightError
    val semanticLightWarning by semanticLightWarning
    val semanticLightLink by semanticLightLink
    val semanticLightVisitedLink by semanticLightVisitedLink
    val semanticDarkSuccess by semanticDarkSuccess
    val semanticDarkError by semanticDarkError
    val semanticDarkWarning by semanticDarkWarning
    val semanticDarkLink by semanticDarkLink
    val semanticDarkVisitedLink by semanticDarkVisitedLink

    val semanticBackgroundSuccess by semanticBackgroundSuccess
    val semanticBackgroundError by semanticBackgroundError
    val semanticBackgroundWarning by semanticBackgroundWarning
    val semanticBackgroundLinkInfo by semanticBackgroundLinkInfo

    // Each name here has a counterpart with the same suffix in the light group below. The two are
    // separate parameters, so changing one leaves the other untouched.
    val primaryGrassGreen by primaryGrassGreen
    val primaryGreen by primaryGreen
    val primarySkyBlue by primarySkyBlue
    val primaryBlue by primaryBlue
    val primaryYellow by primaryYellow
    val primaryPurple by primaryPurple
    val primaryOrange by primaryOrange
    val primaryOrangeRed by primaryOrangeRed
    val primaryRed by primaryRed
    val primaryPink by primaryPink
    val primaryViolet by primaryViolet
    val primaryTurquoise by primaryTurquoise

    val lightGrassGreen by lightGrassGreen
    val lightGreen by lightGreen
    val lightSkyBlue by lightSkyBlue
    val lightBlue by lightBlue
    val lightYellow by lightYellow
    val lightPurple by lightPurple
    val lightOrange by lightOrange
    val lightOrangeRed by lightOrangeRed
    val lightRed by lightRed
    val lightPink by lightPink
    val lightViolet by lightViolet
    val lightTurquoise by lightTurquoise

    // This semantics group and the semantic groups above are distinct parameters with distinct
    // names. For example, semanticsErrorBackground and semanticBackgroundError can hold different
    // colours, and renaming one does not affect the other.
    val semanticsSuccessBackground by semanticsSuccessBackground
    val semanticsSuccessAccent by semanticsSuccessAccent
    val semanticsInfoBackground by semanticsInfoBackground
    val semanticsInfoAccent by semanticsInfoAccent
    val semanticsWarningBackground by semanticsWarningBackground
    val semanticsWarningAccent by semanticsWarningAccent
    val semanticsErrorBackground by semanticsErrorBackground
    val semanticsErrorAccent by semanticsErrorAccent

    // iconButtonBackground is read lazily like every other entry, so the palette can be built
    // before its colour is known.
    val iconButtonBackground by iconButtonBackground

    // These properties are public like the rest. Because the constructor is internal, code outside
    // the module can read these colours but cannot supply its own.
    val externalPoliticalV by externalPoliticalV
    val externalPoliticalOslash by externalPoliticalOslash
    val externalPoliticalO by externalPoliticalO
    val externalPoliticalI by externalPoliticalI
    val externalPoliticalK by externalPoliticalK
    val externalPoliticalUSDemocrat by externalPoliticalUSDemocrat
    val externalPoliticalUSRepublican by externalPoliticalUSRepublican
    val externalPoliticalQ by externalPoliticalQ
    val externalPoliticalM by externalPoliticalM

    // widgetDivider is the last parameter and the last property. The trailing comma after its
    // parameter lets a new entry be appended without editing this line.
    val widgetDivider by widgetDivider
}
