/*
 * Exposes a fixed set of named colours for buttons, pill buttons, components, elections, editorial
 * layouts, elevations, external brands and political labels as read-only Color properties. Each
 * property is backed by its own private Lazy<Color>, and its getter only returns that Lazy's
 * value. The colour is produced on first read, and every later read of the same instance returns
 * that same value. Field and getter share a name: property X reads XDelegate, and nothing else
 * links them. Adding or renaming a colour means changing both the delegate and its getter.
 */
package dk.tv2.android.core.designsystem

import androidx.compose.ui.graphics.Color
import kotlin.Lazy

/**
 * Holds the lazily created button, component, election, editorial layout, elevation
 * and external brand colour values, each exposed as a read-only Color property.
 */
class TV2CustomColors(
    externalBrandsColors: ExternalBrandsColors?,
    surfaceColors: SurfaceColors?,
    colors: Colors?,
    extendedColors: ExtendedColors?) {
  // Backing lazies for the colour properties below.
  private val buttonPillRedDisabledBackgroundDelegate: Lazy<Color>
  /**
   * Each delegate is a val, so the Lazy object is fixed for the life of the instance. Under the
   * Lazy contract, a computed value must not change afterwards, which is what lets each getter
   * below hand out a stable colour. The red pill family declares four entries: disabled
   * background, disabled foreground, foreground and interactive background. The secondary and
   * tertiary pill families declare five each, adding a plain background.
   */
  private val buttonPillRedDisabledForegroundDelegate: Lazy<Color>
  private val buttonPillRedForegroundDelegate: Lazy<Color>
  private val buttonPillRedInteractiveBackgroundDelegate: Lazy<Color>
  private val buttonPillSecondaryBackgroundDelegate: Lazy<Color>
  private val buttonPillSecondaryDisabledBackgroundDelegate: Lazy<Color>
  private val buttonPillSecondaryDisabledForegroundDelegate: Lazy<Color>
  private val buttonPillSecondaryForegroundDelegate: Lazy<Color>
  private val buttonPillSecondaryInteractiveBackgroundDelegate: Lazy<Color>
  private val buttonPillTertiaryBackgroundDelegate: Lazy<Color>
  private val buttonPillTertiaryDisabledBackgroundDelegate: Lazy<Color>
  private val buttonPillTertiaryDisabledForegroundDelegate: Lazy<Color>
  private val buttonPillTertiaryForegroundDelegate: Lazy<Color>
  private val buttonPillTertiaryInteractiveBackgroundDelegate: Lazy<Color>
  /**
   * The plain button families each hold a background, a text and a ripple delegate, giving three
   * per family for primary, secondary and tertiary.
   */
  private val buttonPrimaryBackgroundDelegate: Lazy<Color>
  private val buttonPrimaryRippleDelegate: Lazy<Color>
  private val buttonPrimaryTextDelegate: Lazy<Color>
  private val buttonSecondaryBackgroundDelegate: Lazy<Color>
  private val buttonSecondaryRippleDelegate: Lazy<Color>
  private val buttonSecondaryTextDelegate: Lazy<Color>
  private val buttonTertiaryBackgroundDelegate: Lazy<Color>
  private val buttonTertiaryRippleDelegate: Lazy<Color>
  private val buttonTertiaryTextDelegate: Lazy<Color>
  /**
   * Fields are declared in alphabetical order, so palette shades such as charcoal and the dark
   * colours sit among the button and component groups. The getters further down are grouped by
   * topic instead, so look a colour up by its name rather than by its position.
   */
  private val charcoalDelegate: Lazy<Color>
  private val componentsButtonsPrimaryBackgroundDelegate: Lazy<Color>
  private val componentsButtonsPrimaryTextDelegate: Lazy<Color>
  private val componentsButtonsSecondaryBackgroundDelegate: Lazy<Color>
  private val componentsButtonsSecondaryTextDelegate: Lazy<Color>
  private val componentsButtonsTertiaryBackgroundDelegate: Lazy<Color>
  private val componentsButtonsTertiaryTextDelegate: Lazy<Color>
  /**
   * Both the segmentControl and segmentedControl spellings appear here. Each getter reads the
   * delegate whose name matches it exactly, so renaming one side without the other breaks the
   * pairing.
   */
  private val componentsSegmentControlBackgroundDelegate: Lazy<Color>
  private val componentsSegmentedControlActiveBackgroundDelegate: Lazy<Color>
  private val componentsSegmentedControlTextActiveDelegate: Lazy<Color>
  private val componentsSegmentedControlTextInactiveDelegate: Lazy<Color>
  private val darkBordeauxDelegate: Lazy<Color>
  private val darkForestGreenDelegate: Lazy<Color>
  private val darkNightBlueDelegate: Lazy<Color>
  private val darkPlumDelegate: Lazy<Color>
  /**
   * The ten election colours are separate delegates. Contrast1 and Contrast2 are told apart only
   * by their numeric suffix, and neither falls back to the other.
   */
  private val electionAccordionDelegate: Lazy<Color>
  private val electionBarDelegate: Lazy<Color>
  private val electionContrast1Delegate: Lazy<Color>
  private val electionContrast2Delegate: Lazy<Color>
  private val electionLargeNumberDelegate: Lazy<Color>
  private val electionLinkDelegate: Lazy<Color>
  private val electionPoliticianDelegate: Lazy<Color>
  private val electionRadioBackgroundDelegate: Lazy<Color>
  private val electionRadioStrokeDelegate: Lazy<Color>
  private val electionUserDelegate: Lazy<Color>
  /**
   * The editorial block holds twelve delegates: backgrounds, titles, a default label, a label text
   * colour and four named label colours. Each is its own Lazy, so reading one label never forces
   * the others to be created.
   */
  private val editorialLayoutBreakingBackgroundDelegate: Lazy<Color>
  private val editorialLayoutBreakingTitleDelegate: Lazy<Color>
  private val editorialLayoutDarkBackgroundDelegate: Lazy<Color>
  private val editorialLayoutDarkTitleDelegate: Lazy<Color>
  private val editorialLayoutLabelDefaultDelegate: Lazy<Color>
  private val editorialLayoutLabelEchoDelegate: Lazy<Color>
  private val editorialLayoutLabelEntertainmentDelegate: Lazy<Color>
  private val editorialLayoutLabelSportDelegate: Lazy<Color>
  private val editorialLayoutLabelTextDelegate: Lazy<Color>
  private val editorialLayoutLabelWeatherDelegate: Lazy<Color>
  private val editorialLayoutLightBackgroundDelegate: Lazy<Color>
  private val editorialLayoutNewsfeedBackgroundDelegate: Lazy<Color>
  private val elevationsBackgroundDelegate: Lazy<Color>
  private val elevationsHighlightDelegate: Lazy<Color>
  private val elevationsPrimaryDelegate: Lazy<Color>
  /**
   * Brand and political colours are kept apart from the surface and palette groups. The political
   * fields use short suffixes that the getters reuse verbatim.
   */
  private val externalBrandsHayuCoralDelegate: Lazy<Color>
  private val externalBrandsHayuGrayDelegate: Lazy<Color>
  private val externalBrandsOiiDelegate: Lazy<Color>
  private val externalBrandsSkyShowtimeDelegate: Lazy<Color>
  private val externalPoliticalADelegate: Lazy<Color>
  private val externalPoliticalAeligDelegate: Lazy<Color>
  private val externalPoliticalAringDelegate: Lazy<Color>
  private val externalPoliticalBDelegate: Lazy<Color>
  private val externalPoliticalCDelegate: Lazy<Color>
  private val externalPoliticalDDelegate: Lazy<Color>
  private val externalPoliticalFDelegate: Lazy<Color>
  private val externalPoliticalHDelegate: Lazy<Color>

  /**
   * Every getter is a custom get with no backing field, so nothing is stored on the property
   * itself. Because Color is an inline value class and Lazy is generic, the Lazy holds a boxed
   * Color that is unboxed on each read.
   */
  val componentsButtonsTertiaryBackground: Color
      get() = componentsButtonsTertiaryBackgroundDelegate.value
  val componentsButtonsTertiaryText: Color
      get() = componentsButtonsTertiaryTextDelegate.value
  /**
   * Primary, secondary and tertiary buttons each expose background, text and ripple in that order,
   * one triple per family.
   */
  val buttonPrimaryBackground: Color
      get() = buttonPrimaryBackgroundDelegate.value
  val buttonPrimaryText: Color
      get() = buttonPrimaryTextDelegate.value
  val buttonPrimaryRipple: Color
      get() = buttonPrimaryRippleDelegate.value
  val buttonSecondaryBackground: Color
      get() = buttonSecondaryBackgroundDelegate.value
  val buttonSecondaryText: Color
      get() = buttonSecondaryTextDelegate.value
  val buttonSecondaryRipple: Color
      get() = buttonSecondaryRippleDelegate.value
  val buttonTertiaryBackground: Color
      get() = buttonTertiaryBackgroundDelegate.value
  val buttonTertiaryText: Color
      get() = buttonTertiaryTextDelegate.value
  val buttonTertiaryRipple: Color
      get() = buttonTertiaryRippleDelegate.value
  /**
   * The pill getters list the red family first, then tertiary, then secondary. This differs from
   * the alphabetical field order, and has no effect on behaviour.
   */
  val buttonPillRedDisabledBackground: Color
      get() = buttonPillRedDisabledBackgroundDelegate.value
  val buttonPillRedDisabledForeground: Color
      get() = buttonPillRedDisabledForegroundDelegate.value
  val buttonPillRedForeground: Color
      get() = buttonPillRedForegroundDelegate.value
  val buttonPillRedInteractiveBackground: Color
      get() = buttonPillRedInteractiveBackgroundDelegate.value
  val buttonPillTertiaryDisabledBackground: Color
      get() = buttonPillTertiaryDisabledBackgroundDelegate.value
  val buttonPillTertiaryDisabledForeground: Color
      get() = buttonPillTertiaryDisabledForegroundDelegate.value
  val buttonPillTertiaryBackground: Color
      get() = buttonPillTertiaryBackgroundDelegate.value
  val buttonPillTertiaryForeground: Color
      get() = buttonPillTertiaryForegroundDelegate.value
  val buttonPillTertiaryInteractiveBackground: Color
      get() = buttonPillTertiaryInteractiveBackgroundDelegate.value
  val buttonPillSecondaryDisabledBackground: Color
      get() = buttonPillSecondaryDisabledBackgroundDelegate.value
  val buttonPillSecondaryDisabledForeground: Color
      get() = buttonPillSecondaryDisabledForegroundDelegate.value
  val buttonPillSecondaryBackground: Color
      get() = buttonPillSecondaryBackgroundDelegate.value
  val buttonPillSecondaryForeground: Color
      get() = buttonPillSecondaryForegroundDelegate.value
  val buttonPillSecondaryInteractiveBackground: Color
      get() = buttonPillSecondaryInteractiveBackgroundDelegate.value
  /**
   * These component button colours are distinct from the buttonPrimary group above. Each reads its
   * own componentsButtons delegate, so changing one group leaves the other untouched.
   */
  val componentsButtonsPrimaryBackground: Color
      get() = componentsButtonsPrimaryBackgroundDelegate.value
  val componentsButtonsPrimaryText: Color
      get() = componentsButtonsPrimaryTextDelegate.value
  val componentsButtonsSecondaryBackground: Color
      get() = componentsButtonsSecondaryBackgroundDelegate.value
  val componentsButtonsSecondaryText: Color
      get() = componentsButtonsSecondaryTextDelegate.value
  /**
   * The segmented-control getters cover the track background, active and inactive text, and the
   * active background. Each returns only its own delegate's value, with no fallback between them.
   */
  val componentsSegmentControlBackground: Color
      get() = componentsSegmentControlBackgroundDelegate.value
  val componentsSegmentedControlTextActive: Color
      get() = componentsSegmentedControlTextActiveDelegate.value
  val componentsSegmentedControlTextInactive: Color
      get() = componentsSegmentedControlTextInactiveDelegate.value
  val componentsSegmentedControlActiveBackground: Color
      get() = componentsSegmentedControlActiveBackgroundDelegate.value
  /**
   * Election getters run in the same alphabetical order as their delegates. A first read of any
   * one of them initialises only that delegate.
   */
  val electionAccordion: Color
      get() = electionAccordionDelegate.value
  val electionBar: Color
      get() = electionBarDelegate.value
  val electionContrast1: Color
      get() = electionContrast1Delegate.value
  val electionContrast2: Color
      get() = electionContrast2Delegate.value
  val electionLargeNumber: Color
      get() = electionLargeNumberDelegate.value
  val electionLink: Color
      get() = electionLinkDelegate.value
  val electionPolitician: Color
      get() = electionPoliticianDelegate.value
  val electionRadioBackground: Color
      get() = electionRadioBackgroundDelegate.value
  val electionRadioStroke: Color
      get() = electionRadioStrokeDelegate.value
  val electionUser: Color
      get() = electionUserDelegate.value
  /**
   * These five palette colours are named shades rather than roles. They appear after the election
   * group here but inside the button and component run in the field block.
   */
  val darkBordeaux: Color
      get() = darkBordeauxDelegate.value
  val charcoal: Color
      get() = charcoalDelegate.value
  val darkNightBlue: Color
      get() = darkNightBlueDelegate.value
  val darkForestGreen: Color
      get() = darkForestGreenDelegate.value
  val darkPlum: Color
      get() = darkPlumDelegate.value
  /**
   * The editorial getters list the backgrounds first, then titles, then labels. Reading the light
   * background does not touch the dark or breaking background delegates.
   */
  val editorialLayoutLightBackground: Color
      get() = editorialLayoutLightBackgroundDelegate.value
  val editorialLayoutDarkBackground: Color
      get() = editorialLayoutDarkBackgroundDelegate.value
  val editorialLayoutBreakingBackground: Color
      get() = editorialLayoutBreakingBackgroundDelegate.value
  val editorialLayoutNewsfeedBackground: Color
      get() = editorialLayoutNewsfeedBackgroundDelegate.value
  val editorialLayoutDarkTitle: Color
      get() = editorialLayoutDarkTitleDelegate.value
  val editorialLayoutBreakingTitle: Color
      get() = editorialLayoutBreakingTitleDelegate.value
  val editorialLayoutLabelDefault: Color
      get() = editorialLayoutLabelDefaultDelegate.value
  val editorialLayoutLabelText: Color
      get() = editorialLayoutLabelTextDelegate.value
  val editorialLayoutLabelEcho: Color
      get() = editorialLayoutLabelEchoDelegate.value
  val editorialLayoutLabelEntertainment: Color
      get() = editorialLayoutLabelEntertainmentDelegate.value
  val editorialLayoutLabelSport: Color
      get() = editorialLayoutLabelSportDelegate.value
  val editorialLayoutLabelWeather: Color
      get() = editorialLayoutLabelWeatherDelegate.value
  /**
   * The three elevation colours are read-only views of their own delegates. Nothing here derives
   * one elevation from another.
   */
  val elevationsBackground: Color
      get() = elevationsBackgroundDelegate.value
  val elevationsHighlight: Color
      get() = elevationsHighlightDelegate.value
  val elevationsPrimary: Color
      get() = elevationsPrimaryDelegate.value
  /**
   * The external brand getters list the gray entry before the coral one, the reverse of the field
   * order, which has no effect on the values returned.
   */
  val externalBrandsHayuGray: Color
      get() = externalBrandsHayuGrayDelegate.value
  val externalBrandsHayuCoral: Color
      get() = externalBrandsHayuCoralDelegate.value
  val externalBrandsOii: Color
      get() = externalBrandsOiiDelegate.value
  val externalBrandsSkyShowtime: Color
      get() = externalBrandsSkyShowtimeDelegate.value
  /**
   * The political getters run A, Aring, Aelig, then B onward, unlike the field block. Since each
   * getter only reads its own delegate, this order changes nothing at runtime.
   */
  val externalPoliticalA: Color
      get() = externalPoliticalADelegate.value
  val externalPoliticalAring: Color
      get() = externalPoliticalAringDelegate.value
  val externalPoliticalAelig: Color
      get() = externalPoliticalAeligDelegate.value
  val externalPoliticalB: Color
      get() = externalPoliticalBDelegate.value
  val externalPoliticalC: Color
      get() = externalPoliticalCDelegate.value
  val externalPoliticalD: Color
      get() = externalPoliticalDDelegate.value
  val externalPoliticalF: Color
      get() = externalPoliticalFDelegate.value
  /**
   * As with every getter above, only the first access on this instance runs its Lazy's
   * initializer. Later calls return the same Color.
   */
  val externalPoliticalH: Color
      get() = externalPoliticalHDelegate.value
}
