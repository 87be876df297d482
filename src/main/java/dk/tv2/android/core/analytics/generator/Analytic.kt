/*
 * Defines a fixed catalogue of tracked screens and user actions as enum constants. Each constant
 * carries an id, a value string, an AnalyticsType, a list of AnalyticsEngine targets, a
 * MutationMode and a free-text description. The enum declares no methods and no mutable state:
 * every property is a val set once when the class loads. Callers can therefore only read entries,
 * look them up by name, or iterate them in declaration order. In every entry the type is screen,
 * aEvent or bEvent. Related entries sit next to each other under a shared name prefix.
 */
package dk.tv2.android.core.analytics.generator

/**
 * Each constant's id repeats its own constant name, so ids are unique and valueOf(id) returns the
 * matching entry; valueOf with any other string throws IllegalArgumentException. Values are not
 * unique: mainSettingsScreen, myPageScreen and settingsScreen, for example, carry one identical
 * label, so a search by value can return several entries. Declaration order fixes ordinal and the
 * order of values(), so inserting a constant shifts the ordinal of every entry after it.
 */
enum class Analytic(
    val id: String,
    val value: String? = null,
    val type: AnalyticsType,
    val targets: List<AnalyticsEngine> = emptyList(),
    val mutationMode: MutationMode = MutationMode.none,
    val description: String? = null,
) {
    /**
     * Arguments are passed positionally in the order id, value, type, targets, mutationMode,
     * description. Every entry below supplies all six, so none of the declared defaults (null
     * value, empty targets, MutationMode.none, null description) is ever taken, and no entry
     * passes null for value or description. As the first constant, this one has ordinal 0.
     */
    adaptSportsScreen("adaptSportsScreen", "Min side - Tilpas sportsgrene", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Select active sports"),
    /**
     * For many event entries the value is the id verbatim, while screen entries such as the one
     * above use a readable label. Code that shows value therefore gets a label for some entries
     * and a camel-case identifier for others. This constant has ordinal 1.
     */
    addReminderEvent("addReminderEvent", "addReminderEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "A reminder was added for program either to calendar or local notification"),
    /**
     * One of the entries using MutationMode.replace. In each of them (also categoryDetailsScreen,
     * channelDetailsScreen, programDetailsScreen, frontpageScreen, shareArticleEvent and
     * webAdobeEvent) the value equals the id. Three targets is the longest list any entry has.
     */
    articleScreen("articleScreen", "articleScreen", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS,AnalyticsEngine.CHARTBEAT), MutationMode.replace, "An article screen"),
    brandedContentAppearedEvent("brandedContentAppearedEvent", "brandedContentAppearedEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User scrolled branded content into view"),

    /**
     * The category and channel details screens share one shape: two targets, MutationMode.replace,
     * and the id repeated as value.
     */
    categoryDetailsScreen("categoryDetailsScreen", "categoryDetailsScreen", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.replace, "Details screen for specific category"),
    channelDetailsScreen("channelDetailsScreen", "channelDetailsScreen", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.replace, "Details screen for specific channel"),

    /**
     * Labels like this one contain non-ASCII letters. They keep the intended text only if the
     * source is compiled as UTF-8, the Kotlin compiler's default encoding; the same holds for the
     * dotted values further down.
     */
    chooseLocationScreen("chooseLocationScreen", "Lokation - Vælg lokation på kort", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Find danish adress by choosing on a map"),
    createLocationScreen("createLocationScreen", "Lokation - Opret ny lokation", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Create location screen"),
    /**
     * Every cycling entry from here through cyclingStagesScreen lists only ADOBE as target and
     * uses MutationMode.none, while many other screen entries also list GEMIUS.
     */
    cyclingEventResultScreen("cyclingEventResultScreen", "Cykelløb etape resultats-side", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Complete result for a single cycling event"),
    cyclingEventStandingsResultScreen("cyclingEventStandingsResultScreen", "Cykelløb etape klassement resultats-side", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Complete result for a single cycling event (substandings)"),
    cyclingEventSummaryScreen("cyclingEventSummaryScreen", "Cykelløb etape overbliksside", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Summary page for a single cycling event"),
    cyclingRacesScreen("cyclingRacesScreen", "Cykelløb for sæsonen", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "All cycling races for the season"),
    cyclingStagesResultScreen("cyclingStagesResultScreen", "Samlet stilling for cykelløb med flere etaper", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Standings for a cyclingrace containing multiple events"),
    cyclingStagesScreen("cyclingStagesScreen", "List over etaper for et cykelløb", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "All stages for a single cycling race"),

    /**
     * dynamicContentScreen and sportDynamicContentScreen have word-for-word the same description,
     * the same targets and the same mode. They differ only in id and value, so description cannot
     * tell them apart.
     */
    dynamicContentScreen("dynamicContentScreen", "dynamicContentScreen", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.append, "Videowalls, urltabs and so forth. All dynamic content (added from DB)"),

    /**
     * Several settings screens share the leading part of their value label with adaptSportsScreen,
     * and only the text after the dash differs. Matching on that prefix therefore selects the
     * whole group.
     */
    editChannelsScreen("editChannelsScreen", "Min side - Rediger kanaler", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "User channels screen allowing user to edit his channels"),
    editLocationsScreen("editLocationsScreen", "Lokation - Rediger lokation", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Edit (remove or add) locations"),

    /**
     * The two sport-channel guide screens list only ADOBE, while epgScreen below also lists
     * GEMIUS. Their values extend the general guide label with a suffix.
     */
    epgForSportScreen("epgForSportScreen", "Se hele TV-guiden for TV 2 Sport", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "EPG for TV 2 Sport for en given dag"),
    epgForSportXScreen("epgForSportXScreen", "Se hele TV-guiden for TV 2 Sport X", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "EPG for TV 2 Sport X for en given dag"),
    epgScreen("epgScreen", "Se hele TV-guiden", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "EPG screen showing TV schedual"),
    /**
     * eventScreen shares its value with teamEventSummaryScreen, but their targets differ: this
     * entry lists GEMIUS and that one does not.
     */
    eventScreen("eventScreen", "Kampside", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Any kind of event main screen (soccer, handball)"),

    /**
     * One of five aEvent entries; the others are loginEvent, notificationWasEngagedEvent,
     * shareArticleEvent and shareProgramEvent. Every remaining event entry uses bEvent.
     */
    exitLinkEvent("exitLinkEvent", "Exit link app", AnalyticsType.aEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User clicks a link that opens in an external browser"),
    exploreScreen("exploreScreen", "Udforsk", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Explore screen in tvtid app (second tab)"),

    findAdressScreen("findAdressScreen", "Lokation - Find adresse", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Find danish adress"),

    /**
     * Every formula1 entry lists only ADOBE with MutationMode.none. formula1EventScreen and
     * formula1EventsScreen carry identical description text, so only their ids and values separate
     * them.
     */
    formula1EventScreen("formula1EventScreen", "Formel 1 løb oversigtsside", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "List of events of a given stage in the formula 1 tournament"),
    formula1EventStandingsScreen("formula1EventStandingsScreen", "Formel 1 løb resultat side", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Standings for a given event"),
    formula1EventsScreen("formula1EventsScreen", "Formel 1 liste over løb", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "List of events of a given stage in the formula 1 tournament"),
    formula1SeasonStandingsScreen("formula1SeasonStandingsScreen", "Formel 1 sæson stilling", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Standings for formula 1 season"),
    formula1StageSummaryScreen("formula1StageSummaryScreen", "Formel 1 overbliksside for løb", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Summary of formula 1 stage"),
    formula1StagesScreen("formula1StagesScreen", "Formel 1 kalender side", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "List of stages in the formula 1 tournament"),


    highlightCategoriesScreen("highlightCategoriesScreen", "Fremhæv kategori", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Available categories screen allowing user to highlight program types"),
    /**
     * Screens and events are interleaved throughout the declaration, as this bEvent between two
     * screens shows. Ordinal ranges therefore do not separate entries by type; filtering on type
     * does.
     */
    imageUploadSuccesful("imageUploadSuccesful", "imageUploadSuccesful", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "A media-item was successfully uploaded"),
    imageViewerScreen("imageViewerScreen", "Billed femvisning på artikel", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "User launched imageviewer"),

    /**
     * latestNewsScreen names CHARTBEAT before GEMIUS, while articleScreen names them in the
     * opposite order. Equal target sets can thus appear in different list orders, and == on two
     * such lists returns false.
     */
    latestNewsScreen("latestNewsScreen", "Seneste nyt", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.CHARTBEAT, AnalyticsEngine.GEMIUS), MutationMode.none, "Latest news in top tab"),

    /**
     * launchPlayFromEvent and launchPlayerEvent are both single-target bEvents whose value is the
     * id.
     */
    launchPlayFromEvent("launchPlayFromEvent", "launchPlayFromEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Play was started from event (videoscreen possibly)"),
    launchPlayerEvent("launchPlayerEvent", "launchPlayerEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "An article screen"),
    liveScreen("liveScreen", "TV 2 Sport live", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Live screen"),
    locationsScreen("locationsScreen", "Lokation", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Previous and my locations (magnifying glass)"),
    /**
     * The login screens here each list two targets and use MutationMode.none. Their values are a
     * common login label, a dash and a screen name, except loginScreen, whose value is the bare
     * label.
     */
    loginChooseAccountScreen("loginChooseAccountScreen", "TV 2 Login - Vælg konto", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Account selection screen"),

    loginEvent("loginEvent", "loginEvent", AnalyticsType.aEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Modal player was minimized to sticky"),

    loginForgotPasswordScreen("loginForgotPasswordScreen", "TV 2 Login - Glemt adgangskode", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Forgot password screen"),
    loginScreen("loginScreen", "TV 2 Login", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Primary login screen with username and password"),
    /**
     * mainSettingsScreen, myPageScreen and settingsScreen carry the same value, targets and mode,
     * so id and description are the only fields that distinguish the three.
     */
    mainSettingsScreen("mainSettingsScreen", "Min side", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "News primary settings screen"),
    /**
     * mapScreen lists three targets, while each of the six map toggle events that follow lists
     * only ADOBE and uses its id as value. The screen entry and its toggle events therefore name
     * different target sets.
     */
    mapScreen("mapScreen", "Radar & Kort", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS, AnalyticsEngine.CHARTBEAT), MutationMode.none, "Screen with map (tab 2)"),
    mapShowCloudsEvent("mapShowCloudsEvent", "mapShowCloudsEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected third option in top tab"),
    mapShowEnergyProductionEvent("mapShowEnergyProductionEvent", "mapShowEnergyProductionEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected green energy in top tab"),
    mapShowLightningEvent("mapShowLightningEvent", "mapShowLightningEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected lightning in top tab"),
    mapShowRadarEvent("mapShowRadarEvent", "mapShowRadarEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected first option in top tab"),
    mapShowWaterTempEvent("mapShowWaterTempEvent", "mapShowWaterTempEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected fourth option in top tab"),
    mapShowWeatherEvent("mapShowWeatherEvent", "mapShowWeatherEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected second option in top tab"),
    mediaUploadScreen("mediaUploadScreen", "Upload foto", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Screen for uploading media"),

    /**
     * The myNews group mixes two screens with two-target lists and two single-target bEvents, all
     * with MutationMode.none.
     */
    myNewsChooseSubjectsEvent("myNewsChooseSubjectsEvent", "myNewsChooseSubjectsEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User launches selection of subject from my news"),
    myNewsIntroScreen("myNewsIntroScreen", "Mine Nyheder intro", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Screen introducing my news"),
    myNewsLaterEvent("myNewsLaterEvent", "myNewsLaterEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User postpones selection of my news"),
    myNewsSettingsScreen("myNewsSettingsScreen", "Min side - Seneste nyt", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Setting screen allowing the user to select sections for my news"),
    myPageScreen("myPageScreen", "Min side", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "My page screen in tvtid app (third tab)"),

    newsLiveScreen("newsLiveScreen", "TV 2 News live", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "News live screen"),
    newsScreen("newsScreen", "Tophistorier", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Primary news in top tab"),
    notificationSettingsScreen("notificationSettingsScreen", "Min side - Notifikationer", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Notification settings screen"),
    /**
     * notificationWasEngagedEvent is the only aEvent that lists GEMIUS besides ADOBE, and its
     * value is a readable label rather than the id.
     */
    notificationWasEngagedEvent("notificationWasEngagedEvent", "Alarm blev slået til", AnalyticsType.aEvent, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "User adds notification"),

    /**
     * onboardingAcceptPushEvent and onboardingWasSavedEvent carry the same description text, so
     * only their ids and values tell them apart. Every onboarding entry is a single-target bEvent
     * with MutationMode.none.
     */
    onboardingAcceptPushEvent("onboardingAcceptPushEvent", "onboardingAcceptPushEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selects save during onboarding"),
    onboardingFindMyLocationEvent("onboardingFindMyLocationEvent", "onboardingFindMyLocationEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User allows location tracking in onboarding"),
    onboardingUserAcceptsNotificationEvent("onboardingUserAcceptsNotificationEvent", "onboardingUserAcceptsNotificationEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User allows notifications in onboarding"),

    onboardingWasPostponedEvent("onboardingWasPostponedEvent", "onboardingWasPostponedEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Uses postpones onboarding choices"),
    onboardingWasSavedEvent("onboardingWasSavedEvent", "onboardingWasSavedEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selects save during onboarding"),

    /**
     * programDetailsScreen follows the details-screen shape of categoryDetailsScreen: id as value,
     * two targets, MutationMode.replace.
     */
    programDetailsScreen("programDetailsScreen", "programDetailsScreen", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.replace, "Details screen for specific program"),

    /**
     * tappedPromo is the first bEvent in declaration order with MutationMode.append. Mode is set
     * per entry and does not follow from type.
     */
    tappedPromo("tappedPromo", "tappedPromo", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User opened a promo"),
    radioStartEvent("radioStartEvent", "radioStartEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User started radio"),

    regionSelectionSettingsScreen("regionSelectionSettingsScreen", "Min side - Vælg region", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Screen allowing user to select prefered region"),

    /**
     * resultsNavigationEvent is the only bEvent that lists GEMIUS; every other bEvent lists ADOBE
     * alone.
     */
    resultsNavigationEvent("resultsNavigationEvent", "Resultat Navigation", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "User changed the sport in the result view"),
    resultsScreen("resultsScreen", "Resultater", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Create location screen"),

    sportSectionListScreen("sportSectionListScreen", "Sportsgrene", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Allows user to select sport section to show"),
    newsSectionListScreen("newsSectionListScreen", "Sektioner", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Allows user to select news section to show"),
    /**
     * frontpageScreen combines MutationMode.replace with three targets, the same combination as
     * articleScreen. No other entry has it.
     */
    frontpageScreen("frontpageScreen", "frontpageScreen", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.CHARTBEAT, AnalyticsEngine.GEMIUS), MutationMode.replace, "Selected tab on frontpage screen"),
    /**
     * sectionScreen shares its value with sportSectionScreen, but this entry adds CHARTBEAT and
     * uses MutationMode.append, while that one uses MutationMode.none. Selecting by value alone
     * cannot tell which mode and targets apply.
     */
    sectionScreen("sectionScreen", "Sektion", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.CHARTBEAT, AnalyticsEngine.GEMIUS), MutationMode.append, "A section in the news app"),

    settingsScreen("settingsScreen", "Min side", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Settings screen"),

    /**
     * shareArticleEvent is the only aEvent with MutationMode.replace. shareProgramEvent, right
     * after it, is an aEvent with MutationMode.none and a readable label as value.
     */
    shareArticleEvent("shareArticleEvent", "shareArticleEvent", AnalyticsType.aEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.replace, "User attempts to share an article"),
    shareProgramEvent("shareProgramEvent", "Del", AnalyticsType.aEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "A program was shared"),

    sportDynamicContentScreen("sportDynamicContentScreen", "sportDynamicContentScreen", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.append, "Videowalls, urltabs and so forth. All dynamic content (added from DB)"),

    sportSectionScreen("sportSectionScreen", "Sektion", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "A section in the sport app"),

    /**
     * The card-swipe, card-tap and play-button events are single-target bEvents whose value is the
     * id.
     */
    swipedOnCardsEvent("swipedOnCardsEvent", "swipedOnCardsEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User swiped the top cards in TV-Guide screen"),
    tappedOnCardEvent("tappedOnCardEvent", "tappedOnCardEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tapped on a top card in TV-Guide screen"),
    tappedPlayButtonEvent("tappedPlayButtonEvent", "tappedPlayButtonEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tapped the play button in the program details screen"),

    /**
     * Every teamEvent entry lists only ADOBE. Two of them, teamEventTournamentEventsScreen and
     * teamEventTournamentStandingScreen, use MutationMode.append; the rest use none.
     */
    teamEventLineupScreen("teamEventLineupScreen", "Opstillings-side for et event", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Summary screen for a teamevent"),
    teamEventStatisticsScreen("teamEventStatisticsScreen", "Kampstatistik", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Statistics screen for a teamevent"),
    teamEventSummaryScreen("teamEventSummaryScreen", "Kampside", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Summary screen for a teamevent"),

    teamEventTournamentEventsScreen("teamEventTournamentEventsScreen", "Kampe", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "Shows list of events"),
    teamEventTournamentScreen("teamEventTournamentScreen", "Alle turneringer", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Shows list of tournaments"),
    /**
     * This entry repeats the description of teamEventTournamentScreen and tournamentScreen, so one
     * description text appears on three entries with different ids and values.
     */
    teamEventTournamentStandingScreen("teamEventTournamentStandingScreen", "Stilling", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "Shows list of tournaments"),

    teamEventTournamentStatisticsScreen("teamEventTournamentStatisticsScreen", "Turneringsstatistik", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Statisticsscreen for a teambased tournament"),
    teamEventTournamentSummaryScreen("teamEventTournamentSummaryScreen", "Turneringsoverblik", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Summary of a specific tournament"),

    tournamentScreen("tournamentScreen", "Turneringer", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Shows list of tournaments"),

    /**
     * tvGuideScreen and epgScreen share value, targets and mode; id and description are the only
     * fields that differ.
     */
    tvGuideScreen("tvGuideScreen", "Se hele TV-guiden", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "User launched tv-guide"),
    tvGuideFirstScreen("tvGuideFirstScreen", "Forside", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Main screen in tvtid app (first tab)"),
    /**
     * The tvlistings events are bEvents that use readable labels as value, unlike the many bEvents
     * above whose value is the id.
     */
    tvlistingsNotificationEvent("tvlistingsNotificationEvent", "Sendeplan notifikation", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User added notification in tvlistings"),
    tvlistingsPlayEvent("tvlistingsPlayEvent", "Sendeplan liveplay", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User started Play in tvlistings"),
    /**
     * tvlistingsScreen uses MutationMode.append, while both tvlistings events before it use none.
     */
    tvlistingsScreen("tvlistingsScreen", "Sendeplan", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.append, "Shows tvlistings for event"),

    /**
     * weatherForDayScreen lists two targets, while weatherNewsScreen and weatherScreen list three,
     * with CHARTBEAT last.
     */
    weatherForDayScreen("weatherForDayScreen", "Vejr for en kommende dag", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Show weather for a specific day"),
    weatherNewsScreen("weatherNewsScreen", "Nyheder", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS, AnalyticsEngine.CHARTBEAT), MutationMode.none, "Screen with news (tab 3)"),
    weatherScreen("weatherScreen", "Vejr", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS, AnalyticsEngine.CHARTBEAT), MutationMode.none, "Screen with weather (tab 1)"),
    widgetOpenEvent("widgetOpenEvent", "widgetOpenEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "widget was launched from the iOS 14 springboard widget"),

    /**
     * targets is passed by name but stays in its own position, so the positional mode and
     * description that follow still bind to mutationMode and description. Moving the targets
     * parameter in the constructor would make these mixed entries fail to compile.
     */
    idfaOnboardingScreen("idfaOnboardingScreen", "IDFA Onboarding", AnalyticsType.screen, targets = listOf(AnalyticsEngine.ADOBE), MutationMode.none, "First IDFA flow screen"),
    idfaOffboardingScreen("idfaOffboardingScreen", "IDFA Offboarding", AnalyticsType.screen, targets = listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Second IDFA flow screen"),
    /**
     * This entry's value is a readable sentence, while its sibling
     * pressedSecondaryAllowPersonalisedAdsButton and the skip events below use their id as value.
     */
    pressedPrimaryAllowPersonalisedAdsButton("pressedPrimaryAllowPersonalisedAdsButton", "Selected Tillad personlige annoncer in IDFA Onboarding", AnalyticsType.bEvent, targets = listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected 'Tillad personlige annoncer' in the first IDFA flow screen"),
    pressedSecondaryAllowPersonalisedAdsButton("pressedSecondaryAllowPersonalisedAdsButton", "pressedSecondaryAllowPersonalisedAdsButton", AnalyticsType.bEvent, targets = listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected 'Tillad personlige annoncer' in the second IDFA flow screen"),

    /**
     * pressedSecondarySkipButton is declared before pressedPrimarySkipButton, the reverse of the
     * allow-button pair above, so ordinal order here does not run primary then secondary.
     */
    pressedSecondarySkipButton("pressedSecondarySkipButton", "pressedSecondarySkipButton", AnalyticsType.bEvent, targets = listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected 'Fortsæt uden samtykke' in the first IDFA flow screen"),
    pressedPrimarySkipButton("pressedPrimarySkipButton", "pressedPrimarySkipButton", AnalyticsType.bEvent, targets = listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected 'Fortsæt uden samtykke' in the second IDFA flow screen"),

    /**
     * allowedPersonalisedAds and declinedPersonalisedAds are a pair of single-target bEvents with
     * the id as value and MutationMode.none.
     */
    allowedPersonalisedAds("allowedPersonalisedAds", "allowedPersonalisedAds", AnalyticsType.bEvent, targets = listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected 'Tillad sporing' in Apple's permission alert"),
    declinedPersonalisedAds("declinedPersonalisedAds", "declinedPersonalisedAds", AnalyticsType.bEvent, targets = listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected 'Bed app om ikke at spore' in Apple's permission alert"),

    /**
     * sectionEventsScreen lists only ADOBE, unlike sectionScreen and sportSectionScreen, which
     * also list GEMIUS.
     */
    sectionEventsScreen("sectionEventsScreen", "Alle kampe", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Shows list of all section events"),

    /**
     * webAdobeEvent is the only bEvent with MutationMode.replace.
     */
    webAdobeEvent("webAdobeEvent", "webAdobeEvent", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.replace, "Events sent from section webviews"),

    /**
     * The energy events use dot-separated values. The two price-zone entries differ only in their
     * final segment, and some segments contain non-ASCII letters.
     */
    weatherEnergyPriceZoneEast("weatherEnergyPriceZoneEast", "tv2vejr.elpriser.prisgraf.øst", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User changed prizezone to east on energy widget"),
    weatherEnergyPriceZoneWest("weatherEnergyPriceZoneWest", "tv2vejr.elpriser.prisgraf.vest", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User changed prizezone to west on energy widget"),
    weatherEnergyShowInfoSheet("weatherEnergyShowInfoSheet", "tv2vejr.elpriser.information", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User toggle energy info sheet"),
    weatherEnergyUserPricingInteract("weatherEnergyUserPricingInteract", "tv2vejr.elpriser.prisgraf.timepris", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User toggle energy pricing in this session"),

    /**
     * In the featureless login prompt group, the screen uses a readable label as value and the
     * three events use their id, all with MutationMode.none. The featureLogin group below uses
     * dotted values and MutationMode.append instead.
     */
    featurelessLoginPromptScreen("featurelessLoginPromptScreen", "Feature-less login prompt", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "Feature-less login prompt"),
    featurelessLoginPromptLoginButton("featurelessLoginPromptLoginButton", "featurelessLoginPromptLoginButton", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tapped login button"),
    featurelessLoginPromptFinishedLoggedIn("featurelessLoginPromptFinishedLoggedIn", "featurelessLoginPromptFinishedLoggedIn", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User ended login prompt after logging in"),
    featurelessLoginPromptFinishedLoggedOut("featurelessLoginPromptFinishedLoggedOut", "featurelessLoginPromptFinishedLoggedOut", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User ended login prompt without logging in"),

    /**
     * Every featureLogin entry uses MutationMode.append and a dotted value, and this screen is the
     * group's only entry of type screen.
     */
    featureLoginPromptScreen("featureLoginPromptScreen", "login prompt.dialog.open", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "Feature login prompt"),
    featureLoginPromptLoginButton("featureLoginPromptLoginButton", "tv2.login prompt.login", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User tapped login button"),
    /**
     * featureLoginPromptLoggedIn has the same value as loginPageLoginSuccess, and
     * featureLoginPromptFailedLoggedIn the same as loginPageLoginFailed. Both pairs also share
     * type, targets and mode, so only id and description separate them.
     */
    featureLoginPromptLoggedIn("featureLoginPromptLoggedIn", "tv2.login prompt.successful login", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User logged in through feature login prompt"),
    featureLoginPromptFailedLoggedIn("featureLoginPromptFailedLoggedIn", "tv2.login prompt.failed login", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User failed to logged in after pressing login buttin in feature login prompt"),
    featureLoginPromptSkipButton("featureLoginPromptSkipButton", "tv2.login prompt.dialog.postpone login", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User tapped skip button"),
    featureLoginPromptClose("featureLoginPromptClose", "tv2.login prompt.dialog.close", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User closed login prompt (close button, swipe, click outside)"),
    featureLoginPromptSwipe("featureLoginPromptSwipe", "tv2.login prompt.dialog.swipe", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User swiped to next/previous feature"),
    featureLoginPromptRegisterButton("featureLoginPromptRegisterButton", "tv2.login prompt.signup", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User tapped signup button"),
    featureLoginPromptRegisterSuccessful("featureLoginPromptRegisterSuccessful", "tv2.login prompt.successful signup", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User successfully signed-up through feature login prompt"),
    featureLoginPromptRegisterFailed("featureLoginPromptRegisterFailed", "tv2.login prompt.failed signup", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User failed to signup after pressing register button in feature login prompt"),

    /**
     * podcastsScreen uses MutationMode.none, while podcastScreen, one line below, uses append.
     */
    podcastsScreen("podcastsScreen", "Podcasts", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Podcasts tab in News"),
    podcastScreen("podcastScreen", "Podcast", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.append, "Podcast screen for a specific podcast"),

    /**
     * episodeScreen has the same value, targets and mode as podcastScreen, so the two differ only
     * in id and description.
     */
    episodeScreen("episodeScreen", "Podcast", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.append, "Player screen for podcast episode"),
    /**
     * Among the podcast playback events, only startPlayingPodcast uses MutationMode.append; pause,
     * resume and background use none.
     */
    startPlayingPodcast("startPlayingPodcast", "tv2.podcast.play", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User started listening to a podcast"),
    pausePlayingPodcast("pausePlayingPodcast", "tv2.podcast.pause", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User paused listening to a podcast"),
    resumePlayingPodcast("resumePlayingPodcast", "tv2.podcast.resume", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User resumed listening to a podcast"),
    backgroundPodcast("backgroundPodcast", "tv2.podcast.background", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User minimized app while listening to an podcast"),
    startPlayingTourRadio("startPlayingTourRadio", "tv2.TDF.radio.start", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User started listening to tour radio"),
    pausePlayingTourRadio("pausePlayingTourRadio", "tv2.TDF.radio.pause", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User paused listening to tour radio"),
    backgroundTourRadio("backgroundTourRadio", "tv2.TDF.radio.background", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User minimized app while listening to tour radio"),
    expandPodcastPlayer("expandPodcastPlayer", "tv2.podcast.minifiedplayer.open full player", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User clicked on podcast minified player to expand to full page"),
    /**
     * Among the read-aloud events, only endReadAloud uses MutationMode.append; start, pause,
     * resume and background use none.
     */
    startReadAloud("startReadAloud", "tv2.article.read out loud.start", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User started listening to an article"),
    pauseReadAloud("pauseReadAloud", "tv2.article.read out loud.pause", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User paused listening to an article"),
    resumeReadAloud("resumeReadAloud", "tv2.article.read out loud.resume", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User resumed listening to an article"),

    endReadAloud("endReadAloud", "tv2.article.read out loud.ends", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE),   MutationMode.append,"User finished listening to an article"),
    backgroundReadAloud("backgroundReadAloud", "tv2.article.read out loud.background", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User minimized app while listening to an article"),

    /**
     * bookmarksScreen is the only two-target entry in the bookmarks group. Every event after it
     * lists ADOBE alone with MutationMode.none and a dotted value.
     */
    bookmarksScreen("bookmarksScreen", "Gemte artikler", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Bookmarks screen ('Gemt' tab)"),
    addArticleToBookmarks("addArticleToBookmarks", "tv2.article.save article.bookmark.on", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User added article to bookmarks"),
    removeArticleFromBookmarksWithButton("removeArticleFromBookmarksWithButton", "tv2.article.save article.bookmark.off", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tapped bookmark button again to remove article from bookmarks"),
    markArticleAsRead("markArticleAsRead", "tv2.saved articles.mark as read", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User swiped right to mark article as read"),
    markArticleAsUnread("markArticleAsUnread", "tv2.saved articles.mark as unread", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User swiped right to mark article as unread"),
    removeArticleFromBookmarksWithSwipe("removeArticleFromBookmarksWithSwipe", "tv2.saved articles.delete", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User swiped left to remove article from bookmarks"),
    bookmarksLoginButton("bookmarksLoginButton", "tv2.saved articles.login button", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tapped login button in bookmarks screen"),
    bookmarksSearchBar("bookmarksSearchBar", "tv2.saved articles.search", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tapped search bar in bookmarks screen"),


    whatsNewSettingsScreen("whatsNewSettingsScreen", "Min side - Nyt i appen", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "What's new settings screen"),

    /**
     * The three list login prompt events share one dotted value. Two of them append a final
     * segment, podcast or feature, to it, and the plain button event has none.
     */
    listLoginPromptLoginButton("listLoginPromptLoginButton", "tv2.login.list.prompt.login.button", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tapped login button in list"),
    listLoginPromptLoginButtonPodcast("listLoginPromptLoginButtonPodcast", "tv2.login.list.prompt.login.button.podcast", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tapped login button in list for podcast"),
    listLoginPromptLoginButtonFeature("listLoginPromptLoginButtonFeature", "tv2.login.list.prompt.login.button.feature", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tapped login button in list with features"),

    /**
     * themeSelectionScreen and themeSelectionPrompt are both two-target screens. The four events
     * after them list only ADOBE, and their dotted values end in the dismissal or the chosen
     * scheme.
     */
    themeSelectionScreen("themeSelectionScreen", "Min side - Udseende", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Theme selection screen in settings"),
    themeSelectionPrompt("themeSelectionPrompt", "Udseende", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Theme selection screen sheet"),
    themeSelectionDismiss("themeSelectionDismiss", "tv2.udseende.dismiss", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User dismissed theme selection"),
    themeSelectLight("themeSelectLight", "tv2.udseende.selection.light", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User set preferred colorcheme to light"),
    themeSelectDark("themeSelectDark", "tv2.udseende.selection.dark", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User set preferred colorcheme to dark"),
    themeSelectSystem("themeSelectSystem", "tv2.udseende.selection.system", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User set preferred colorcheme to system"),

    reelsScreen("reelsScreen", "Reels", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Reels screen"),

    reelReadMore("reelReadMore", "tv2dk.reels.read more", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User clicked “læs mere” and expanded reel details"),
    reelActionButton("reelActionButton", "tv2dk.reels.cta button", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User clicked CTA button inside reel details"),

    /**
     * The myPage login and logout events form two groups of press, success and failure. Each is a
     * single-target bEvent with MutationMode.none and a dotted value.
     */
    myPageLoginPress("myPageLoginPress", "tv2.login.login button", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tries to log in"),
    myPageLoginSucceded("myPageLoginSucceded", "tv2.login.successful login", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User succesfully logged in"),
    myPageLoginFailed("myPageLoginFailed", "tv2.login.failed login", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User failed logged in"),

    myPageLogoutPress("myPageLogoutPress", "tv2.login.logout button", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User tries to log out"),
    myPageLogoutSucceded("myPageLogoutSucceded", "tv2.login.successful logut", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User succesfully logged out"),
    myPageLogputFailed("myPageLogputFailed", "tv2.login.failed logut", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User failed logout"),

    /**
     * The liveblog events are single-target bEvents with MutationMode.none. The three question
     * entries share a dotted prefix and differ only in their final segment.
     */
    liveblogOlderPosts("liveblogOlderPosts", "tv2.liveblog.tidligere opslag", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User clicked to see older liveblog posts"),
    liveblogNewPosts("liveblogNewPosts", "tv2.liveblog.nye opslag", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User clicked to see new liveblog posts"),
    liveblogQuestionSubmit("liveblogQuestionSubmit", "tv2.liveblog.comment.submit", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "The user has submitted their question successfully."),
    liveblogQuestionOpenAccordion("liveblogQuestionOpenAccordion", "tv2.liveblog.comment.open", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "The user has opened the liveblog question accordion."),
    liveblogQuestionCloseAccordion("liveblogQuestionCloseAccordion", "tv2.liveblog.comment.close", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "The user has closed the liveblog question accordion."),

    /** New content indicator */
    newContentIndicatorPressed("newContentIndicatorPressed", "tv2.lists.nyt indhold", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User clicked to update content on list of news"),

    /** Sports Widget */
    bannergroupSelected("bannergroupSelected", "tv2.sport.widget.bannergroup.selected", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected a sport widget, bannergroup"),
    /**
     * upcomingMatchSelected and upcomingMatchPlaySelected share the widget prefix with
     * bannergroupSelected; the play variant adds one segment before the final one.
     */
    upcomingMatchSelected("upcomingMatchSelected", "tv2.sport.widget.upcomingmatch.selected", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected a sport widget, an upcoming match"),
    upcomingMatchPlaySelected("upcomingMatchPlaySelected", "tv2.sport.widget.upcomingmatch.play.selected", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.none, "User selected a sport widget, a play link on an upcoming match"),
    /**
     * videoScreen sits between two event groups; it is a two-target screen with MutationMode.none.
     */
    videoScreen("videoScreen", "Video", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.none, "Video screen ('Video' tab)"),
    /**
     * loginCTA, signUpCTA and the three loginPage entries all use MutationMode.append.
     * loginPageLoginWall is the only screen among them and the only one that also lists GEMIUS.
     */
    loginCTA("loginCTA", "tv2.login prompt.login button", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User clicked to login"),
    signUpCTA("signUpCTA", "tv2.login prompt.create button", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User clicked to create account"),
    loginPageLoginSuccess("loginPageLoginSuccess", "tv2.login prompt.successful login", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User successfully logged in"),
    loginPageLoginFailed("loginPageLoginFailed", "tv2.login prompt.failed login", AnalyticsType.bEvent, listOf(AnalyticsEngine.ADOBE), MutationMode.append, "User failed to login"),
    /**
     * As the last constant, this entry's ordinal equals values().size - 1. The semicolon ends the
     * entry list, so any function or property added to the enum body goes after it.
     */
    loginPageLoginWall("loginPageLoginWall", "login prompt", AnalyticsType.screen, listOf(AnalyticsEngine.ADOBE, AnalyticsEngine.GEMIUS), MutationMode.append, "Login page shown");
}
