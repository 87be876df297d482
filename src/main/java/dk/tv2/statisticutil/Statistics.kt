/*
 * Defines a fixed catalogue of statistics entries: each constant of the nested enum bundles a list
 * of target strings, a description, a friendly name and a type string. Every value is a literal
 * returned from an expression-bodied override, so nothing is stored or changed at run time and a
 * result depends only on which constant is asked. Callers pick a constant, then read its values
 * through the four abstract getters or through the three top-level extension properties at the end
 * of the file, which simply forward to those getters.
 */
package dk.tv2.statisticutil

/**
 * Acts only as a namespace with no fields or functions of its own, so entries are reached as
 * Statistics.statisticscenter.NAME and there is no state to initialise or reset.
 */
object Statistics {

    /**
     * Constant names are the stable keys: name and valueOf use the uppercase identifiers exactly
     * as written, while ordinal follows declaration order. Inserting an entry therefore shifts the
     * ordinal of every later entry but leaves names unchanged, and renaming a constant makes
     * valueOf throw IllegalArgumentException for the old name.
     */
    enum class statisticscenter {
        
        /**
         * Each constant body overrides all four abstract getters, and leaving one out does not
         * compile. A constant with a body is its own anonymous subclass of the enum, so compare
         * entries by identity or name, not by javaClass; declaringClass gives the enum type
         * itself.
         */
        ELECTIONRESULTSBUTTONCLICK {
            // Targets are plain strings, and across the catalogue only "ADOBE" and "GEMIUS"
            // appear, so code filtering by target has to match these exact spellings, case
            // included.
            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Election results button has been clicked"
            // Friendly names follow no single format: this one is a dotted lower-case key with
            // spaces and a non-ASCII letter, others are spaced titles, single words or empty
            // strings, so treat the value as opaque text rather than parsing it.
            override fun getFriendlyName() = "fv22.valgresultat.følg stemmeoptællingen"
            // The type is stored as a string, not a nested enum, so a misspelt value in a new
            // entry still compiles; compare with the exact strings already used here.
            override fun getType() = "bEvent"
        },
        CANDIDATETESTBUTTONCLICK {
            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Candidate test button has been clicked"
            override fun getFriendlyName() = "fv22.kandidattest.tag kandidattesten"
            override fun getType() = "bEvent"
        },
        SWIPEARTICLEEVENT {
            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Swipe from one article to another"
            override fun getFriendlyName() = "Swipe to a new article"
            override fun getType() = "bEvent"
        },
        TAPPEDPROMO {
            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Promo has been clicked"
            // The friendly name here is the constant name in lower case. PROMOEVENT further down
            // is a separate entry with an empty friendly name, so the two are not interchangeable.
            override fun getFriendlyName() = "tappedpromo"
            override fun getType() = "bEvent"
        },
        TAPPEDSERVICEMESSAGEBUTTON {
            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Service message button has been clicked"
            override fun getFriendlyName() = "tappedservicemessagebutton"
            override fun getType() = "bEvent"
        },
        CLOSESERVICEMESSAGEBUTTON {
            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Service message close button has been clicked"
            // The friendly name adds a "tapped" prefix that the constant name lacks, so neither
            // value can be derived from the other by changing case.
            override fun getFriendlyName() = "tappedcloseservicemessagebutton"
            override fun getType() = "bEvent"
        },
        TAPPEDLIVEWIDGET {
            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Live widget has been clicked"
            override fun getFriendlyName() = "tappedlivewidget"
            override fun getType() = "bEvent"
        },
        DYNAMICCONTENTSCREEN {

            // The first entry with two targets. Wherever both appear the list order is "ADOBE"
            // then "GEMIUS", so code reading the list by index sees that order, while a contains
            // check does not depend on it.
            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Videowalls, urltabs and so forth. All dynamic content (added from DB)"
            // An unnamed entry returns the empty string, never null, because the return type is
            // non-null String; an isEmpty check, not a null check, separates named from unnamed
            // entries.
            override fun getFriendlyName() = ""
            override fun getType() = "screen"

        },
        EPGSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "EPG screen"
            // TVGUIDE returns this same friendly name, so mapping a friendly name back to a
            // constant is ambiguous; do reverse lookups by constant name.
            override fun getFriendlyName() = "Se hele TV-guiden"
            override fun getType() = "screen"

        },
        MAINSETTINGSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "News primary settings screen"
            // SETTINGSSCREEN returns the same friendly name "Min side" but a different
            // description, so the two remain distinct only through their constants.
            override fun getFriendlyName() = "Min side"
            override fun getType() = "screen"

        },
        MOSTVIEWEDSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "First tab, most viewed articles"
            override fun getFriendlyName() = "Mest sete"
            override fun getType() = "screen"

        },
        MYNEWSCHOOSESUBJECTSEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User launches selection of subject from my news"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        MYNEWSINTROSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Screen introducing my news"
            override fun getFriendlyName() = "Mine Nyheder intro"
            override fun getType() = "screen"

        },
        MYNEWSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "List of articles from my news"
            // LATESTNEWSSCREEN returns the same friendly name, so a report grouped by friendly
            // name merges these two screens.
            override fun getFriendlyName() = "Seneste nyt"
            override fun getType() = "screen"

        },
        MYNEWSSETTINGSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Setting screen allowing the user to select sections for my news"
            // Several settings sub-screens (this one, notifications, region, adapt sports) share
            // the "Min side - " prefix, so grouping by that prefix catches them, but the bare "Min
            // side" entries have no dash and fall outside it.
            override fun getFriendlyName() = "Min side - Seneste nyt"
            override fun getType() = "screen"

        },
        MYNEWSLATEREVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User postpones selection of my news"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        NEWSLIVESCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "News live screen"
            override fun getFriendlyName() = "TV 2 News live"
            override fun getType() = "screen"

        },
        NOTIFICATIONSETTINGSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Notification settings screen"
            override fun getFriendlyName() = "Min side - Notifikationer"
            override fun getType() = "screen"

        },
        ONBOARDINGWASPOSTPONEDEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Uses postpones onboarding choices"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        ONBOARDINGWASSAVEDEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User selects save during onboarding"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        REGIONSELECTIONSETTINGSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Screen allowing user to select prefered region"
            // Non-ASCII letters in friendly names, as here, rely on the source being read as
            // UTF-8, which is the Kotlin default; building with another source encoding would
            // change the string.
            override fun getFriendlyName() = "Min side - Vælg region"
            override fun getType() = "screen"

        },
        SECTIONSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "A news list for a specific section"
            override fun getFriendlyName() = ""
            override fun getType() = "screen"

        },
        SECTIONLISTSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Allows user to select section to show"
            override fun getFriendlyName() = "Sektioner"
            override fun getType() = "screen"

        },
        TOPSTORIESSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "First tab list of top-stories"
            override fun getFriendlyName() = "Tophistorier"
            // NEWSSCREEN further down returns the same friendly name "Tophistorier".
            override fun getType() = "screen"

        },
        /**
         * The entry has no fields for event details, only the same four constant values as every
         * other entry, so whatever a webview event carries has to be passed alongside this
         * constant rather than through it.
         */
        WEBADOBEEVENT{

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Events sent from section webviews"
            override fun getFriendlyName() = "webAdobeEvent"
            override fun getType() = "bEvent"

        },
        ARTICLESCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "An article screen"
            override fun getFriendlyName() = ""
            override fun getType() = "screen"

        },
        LAUNCHPLAYEREVENT {

            override fun getTargets() = listOf("ADOBE")
            // The description matches ARTICLESCREEN's, although type and targets differ;
            // descriptions repeat in several places, so never use one as a lookup key.
            override fun getDescription() = "An article screen"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        SHAREARTICLEEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User attempts to share an article"
            override fun getFriendlyName() = ""
            // The first "aEvent" entry; with "bEvent" and "screen" these are the only three type
            // strings in the catalogue.
            override fun getType() = "aEvent"

        },
        EXITLINKEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User clicks a link that opens in an external browser"
            override fun getFriendlyName() = "Exit link app"
            override fun getType() = "aEvent"

        },
        PROMOEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User opened a promo"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        BRANDEDCONTENTAPPEAREDEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User scrolled branded content into view"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        IMAGEVIEWER {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "User launched imageviewer"
            override fun getFriendlyName() = ""
            override fun getType() = "screen"

        },
        TVGUIDE {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "User launched tv-guide"
            override fun getFriendlyName() = "Se hele TV-guiden"
            override fun getType() = "screen"

        },
        VIDEOSCREEN {
            // The only entry whose targets leave out "ADOBE", so code that assumes every entry
            // lists "ADOBE" is wrong for this one. Its type is "screen" although
            // PLAYERWASCLOSEDINSTICKYMODEEVENT below has the same description.
            override fun getTargets() = listOf("GEMIUS")
            override fun getDescription() = "Player as showing content in sticky, and was then closed"
            override fun getFriendlyName() = ""
            override fun getType() = "screen"
        },
        PLAYERWASCLOSEDINSTICKYMODEEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Player as showing content in sticky, and was then closed"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        PLAYERSTICKYWASMINIMIZEDEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Modal player was minimized to sticky"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        LOGINSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Primary login screen with username and password"
            override fun getFriendlyName() = "TV 2 Login"
            override fun getType() = "screen"

        },
        LOGINCHOOSEACCOUNTSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Account selection screen"
            override fun getFriendlyName() = "TV 2 Login - Vælg konto"
            override fun getType() = "screen"

        },
        LOGINFORGOTPASSWORDSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Forgot password screen"
            override fun getFriendlyName() = "TV 2 Login - Glemt adgangskode"
            override fun getType() = "screen"

        },
        LOGINEVENT{

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Modal player was minimized to sticky"
            override fun getFriendlyName() = ""
            override fun getType() = "aEvent"
        },
        LOGINATTEMPTEDBUTTON{

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Click on login button (when user are not already logged in"
            // The six login and logout entries from here on share a "tv2.login." prefix followed
            // by a spaced phrase, so the attempt, success and failure pairs differ only in that
            // phrase.
            override fun getFriendlyName() = "tv2.login.login button"
            override fun getType() = "bEvent"
        },
        LOGINSUCCEDEDBUTTON{

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Successful login (user returns to app as logged in after pressing login button)"
            // Constant names are matched exactly as spelt, so valueOf needs "LOGINSUCCEDEDBUTTON"
            // letter for letter.
            override fun getFriendlyName() = "tv2.login.successful login"
            override fun getType() = "bEvent"
        },
        LOGINFAILEDBUTTON{

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Failed login (user returns to app as not logged in after pressing login button)"
            override fun getFriendlyName() = "tv2.login.failed login"
            override fun getType() = "bEvent"
        },
        LOGOUTATTEMPTEDBUTTON{

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Click on logut button (when user are already logged in)"
            override fun getFriendlyName() = "tv2.login.logout button"
            override fun getType() = "bEvent"
        },
        LOGOUTSUCCEDEDBUTTON{

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Successful logut (user returns to app as logged out after pressing logout button)"
            override fun getFriendlyName() = "tv2.login.successful logout"
            override fun getType() = "bEvent"
        },
        LOGOUTFAILEDBUTTON{

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Failed logut (user returns to app as as still logged in after pressing logout button)"
            override fun getFriendlyName() = "tv2.login.failed logout"
            override fun getType() = "bEvent"
        },
        /**
         * The name has no EVENT suffix, yet the type is "bEvent", like ELECTIONRESULTSBUTTONCLICK;
         * the suffix of a constant name says nothing reliable about its type, so read getType()
         * instead.
         */
        IMAGEUPLOADSUCCESFUL {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "A media-item was successfully uploaded"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"
        },
        MEDIAUPLOADSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Screen for uploading media"
            override fun getFriendlyName() = "Upload foto"
            override fun getType() = "screen"

        },
        CHOOSELOCATIONSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Find danish adress by choosing on a map"
            override fun getFriendlyName() = "Lokation - Vælg lokation på kort"
            override fun getType() = "screen"

        },
        CREATELOCATIONSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Create location screen"
            override fun getFriendlyName() = "Lokation - Opret ny lokation"
            override fun getType() = "screen"

        },
        EDITLOCATIONSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Edit (remove or add) locations"
            override fun getFriendlyName() = "Lokation - Rediger lokation"
            override fun getType() = "screen"

        },
        FINDADRESSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Find danish adress"
            override fun getFriendlyName() = "Lokation - Find adresse"
            override fun getType() = "screen"

        },
        LOCATIONSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Previous and my locations (magnifying glass)"
            override fun getFriendlyName() = "Lokation"
            override fun getType() = "screen"

        },
        MAPSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Screen with map (tab 2)"
            override fun getFriendlyName() = "Radar & Kort"
            override fun getType() = "screen"

        },
        /**
         * The four map-tab events are declared alphabetically, not in tab order: by their
         * descriptions radar is first, weather second, clouds third and water temperature fourth.
         * Ordinal cannot stand in for tab position; for example this entry comes before
         * MAPSHOWRADAREVENT but describes the third option.
         */
        MAPSHOWCLOUDSEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User selected third option in top tab"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        MAPSHOWRADAREVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User selected first option in top tab"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        MAPSHOWWATERTEMPEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User selected fourth option in top tab"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        MAPSHOWWEATHEREVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User selected second option in top tab"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        WEATHERNEWSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Screen with news (tab 3)"
            override fun getFriendlyName() = "Nyheder"
            override fun getType() = "screen"

        },
        ONBOARDINGFINDMYLOCATIONEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User allows location tracking in onboarding"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        ONBOARDINGUSERACCEPTSNOTIFICATIONEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User allows notifications in onboarding"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        SETTINGSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Settings screen"
            override fun getFriendlyName() = "Min side"
            override fun getType() = "screen"

        },
        WEATHERSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Screen with weather (tab 1)"
            override fun getFriendlyName() = "Vejr"
            override fun getType() = "screen"

        },
        WEATHERFORDAYSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Show weather for a specific day"
            override fun getFriendlyName() = "Vejr for en kommende dag"
            override fun getType() = "screen"

        },
        WIDGETOPENEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Weather was launched from the iOS 14 springboard widget"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        TEAMEVENTLINEUPSCREEN {

            // A "screen" entry with only "ADOBE", unlike most earlier screens, and with the same
            // description as TEAMEVENTSUMMARYSCREEN. Type does not decide targets, so check each
            // entry's own list.
            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Summary screen for a teamevent"
            override fun getFriendlyName() = "Opstillings-side for et event"
            override fun getType() = "screen"

        },
        ADAPTSPORTSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Select active sports"
            override fun getFriendlyName() = "Min side - Tilpas sportsgrene"
            override fun getType() = "screen"

        },
        CYCLINGRACESSCREEN {

            // All the cycling and Formula 1 screens below list only "ADOBE", while EVENTSCREEN
            // among them lists both targets.
            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "All cycling races for the season"
            override fun getFriendlyName() = "Cykelløb for sæsonen"
            override fun getType() = "screen"

        },
        CYCLINGEVENTSTANDINGSRESULTSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Complete result for a single cycling event (substandings)"
            override fun getFriendlyName() = "Cykelløb etape klassement resultats-side"
            override fun getType() = "screen"

        },
        CYCLINGEVENTRESULTSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Complete result for a single cycling event"
            override fun getFriendlyName() = "Cykelløb etape resultats-side"
            override fun getType() = "screen"

        },
        CYCLINGEVENTSUMMARYSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Summary page for a single cycling event"
            override fun getFriendlyName() = "Cykelløb etape overbliksside"
            override fun getType() = "screen"

        },
        CYCLINGSTAGESRESULTSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Standings for a cyclingrace containing multiple events"
            override fun getFriendlyName() = "Samlet stilling for cykelløb med flere etaper"
            override fun getType() = "screen"

        },
        CYCLINGSTAGESSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "All stages for a single cycling race"
            override fun getFriendlyName() = "List over etaper for et cykelløb"
            override fun getType() = "screen"

        },
        EPGFORSPORTSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "EPG for TV 2 Sport for en given dag"
            override fun getFriendlyName() = "Se hele TV-guiden for TV 2 Sport"
            override fun getType() = "screen"

        },
        EPGFORSPORTXSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "EPG for TV 2 Sport X for en given dag"
            override fun getFriendlyName() = "Se hele TV-guiden for TV 2 Sport X"
            override fun getType() = "screen"

        },
        EVENTSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Any kind of event main screen (soccer, handball)"
            // TEAMEVENTSUMMARYSCREEN returns the same friendly name "Kampside" but lists only
            // "ADOBE", so the same label can reach different targets depending on the constant
            // used.
            override fun getFriendlyName() = "Kampside"
            override fun getType() = "screen"

        },
        FORMULA1SEASONSTANDINGSSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Standings for formula 1 season"
            override fun getFriendlyName() = "Formel 1 sæson stilling"
            override fun getType() = "screen"

        },
        FORMULA1EVENTSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "List of events of a given stage in the formula 1 tournament"
            override fun getFriendlyName() = "Formel 1 løb oversigtsside"
            override fun getType() = "screen"

        },
        FORMULA1EVENTSTANDINGSSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Standings for a given event"
            override fun getFriendlyName() = "Formel 1 løb resultat side"
            override fun getType() = "screen"

        },
        FORMULA1EVENTSSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "List of events of a given stage in the formula 1 tournament"
            override fun getFriendlyName() = "Formel 1 liste over løb"
            override fun getType() = "screen"

        },
        FORMULA1STAGESSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "List of stages in the formula 1 tournament"
            override fun getFriendlyName() = "Formel 1 kalender side"
            override fun getType() = "screen"

        },
        FORMULA1STAGESUMMARYSCREEN {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Summary of formula 1 stage"
            override fun getFriendlyName() = "Formel 1 overbliksside for løb"
            override fun getType() = "screen"

        },
        LAUNCHPLAYFROMEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Play was started from event (videoscreen possibly)"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        LIVESCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Live screen"
            override fun getFriendlyName() = "TV 2 Sport live"
            override fun getType() = "screen"

        },
        NEWSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Primary news in top tab"
            override fun getFriendlyName() = "Tophistorier"
            override fun getType() = "screen"

        },
        LATESTNEWSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Latest news in top tab"
            override fun getFriendlyName() = "Seneste nyt"
            override fun getType() = "screen"

        },
        NOTIFICATIONWASENGAGED {

            // An "aEvent" that also lists "GEMIUS"; every "bEvent" and every earlier event entry
            // lists only "ADOBE", and RESULTSNAVIGATION below is the one other event sent to both.
            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "User adds notification"
            override fun getFriendlyName() = "Alarm blev slået til"
            override fun getType() = "aEvent"

        },
        ONBOARDINGACCEPTPUSHEVENT {

            override fun getTargets() = listOf("ADOBE")
            // Returns exactly the same values from all four getters as ONBOARDINGWASSAVEDEVENT:
            // one "ADOBE" target, the same description, an empty friendly name and "bEvent". Only
            // the constant itself tells the two apart.
            override fun getDescription() = "User selects save during onboarding"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        RADIOSTARTEVENT {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User started radio"
            override fun getFriendlyName() = ""
            override fun getType() = "bEvent"

        },
        RESULTSSCREEN {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Create location screen"
            override fun getFriendlyName() = "Resultater"
            override fun getType() = "screen"

        },
        RESULTSNAVIGATION {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "User changed the sport in the result view"
            override fun getFriendlyName() = "Resultat Navigation"
            override fun getType() = "aEvent"

        },
        /**
         * Differs from SECTIONLISTSCREEN only by one letter S but returns a different description
         * and friendly name, so choosing the wrong one changes what is reported.
         */
        SECTIONSLISTSCREEN  {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "List of sports"
            override fun getFriendlyName() = "Sportsgrene"
            override fun getType() = "screen"

        },
        /**
         * All four getters return the same values as DYNAMICCONTENTSCREEN, so only the constant
         * distinguishes sport dynamic content from the other dynamic content.
         */
        SPORTDYNAMICCONTENTSCREEN   {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Videowalls, urltabs and so forth. All dynamic content (added from DB)"
            override fun getFriendlyName() = ""
            override fun getType() = "screen"

        },
        SPORTSECTIONSCREEN   {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "A section in the sport app"
            override fun getFriendlyName() = "Sektion"
            override fun getType() = "screen"

        },
        TEAMEVENTSUMMARYSCREEN   {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Summary screen for a teamevent"
            override fun getFriendlyName() = "Kampside"
            override fun getType() = "screen"

        },
        TEAMEVENTSTATISTICSSCREEN   {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Statistics screen for a teamevent"
            override fun getFriendlyName() = "Kampstatistik"
            override fun getType() = "screen"

        },
        TEAMEVENTTOURNAMENTEVENTSSCREEN   {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Shows list of events"
            override fun getFriendlyName() = "Kampe"
            override fun getType() = "screen"

        },
        TEAMEVENTTOURNAMENTSCREEN   {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Shows list of tournaments"
            override fun getFriendlyName() = "Alle turneringer"
            override fun getType() = "screen"

        },
        TEAMEVENTTOURNAMENTSTANDINGSCREEN   {

            override fun getTargets() = listOf("ADOBE")
            // The description repeats TEAMEVENTTOURNAMENTSCREEN's and TOURNAMENTSCREEN's; the
            // friendly name is the value that differs among the three.
            override fun getDescription() = "Shows list of tournaments"
            override fun getFriendlyName() = "Stilling"
            override fun getType() = "screen"

        },
        TEAMEVENTTOURNAMENTSTATISTICSSCREEN   {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Statisticsscreen for a teambased tournament"
            override fun getFriendlyName() = "Turneringsstatistik"
            override fun getType() = "screen"

        },
        TEAMEVENTTOURNAMENTSUMMARYSCREEN   {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "Summary of a specific tournament"
            override fun getFriendlyName() = "Turneringsoverblik"
            override fun getType() = "screen"

        },
        TOURNAMENTSCREEN   {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Shows list of tournaments"
            override fun getFriendlyName() = "Turneringer"
            override fun getType() = "screen"

        },
        TVLISTINGSSCREEN   {

            override fun getTargets() = listOf("ADOBE", "GEMIUS")
            override fun getDescription() = "Shows tvlistings for event"
            override fun getFriendlyName() = "Sendeplan"
            override fun getType() = "screen"

        },
        /**
         * Like IMAGEUPLOADSUCCESFUL, this name has no EVENT suffix although its type is "bEvent".
         */
        TVLISTINGSNOTIFICATION  {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User added notification in tvlistings"
            override fun getFriendlyName() = "Sendeplan notifikation"
            override fun getType() = "bEvent"

        },
        /**
         * The last constant, whose closing brace is followed by the semicolon that Kotlin requires
         * before members can follow the entries. A new entry goes above it, with a comma after the
         * previous body.
         */
        TVLISTINGSPLAY  {

            override fun getTargets() = listOf("ADOBE")
            override fun getDescription() = "User started Play in tvlistings"
            override fun getFriendlyName() = "Sendeplan liveplay"
            override fun getType() = "bEvent"

        };

        /**
         * Each override wraps listOf in an expression body, so every call builds a new read-only
         * list holding one or two strings, never zero. Compare these lists by contents, not
         * identity.
         */
        abstract fun getTargets(): List<String>
        /**
         * Free text for developers; it is never used to pick an entry anywhere in this file and,
         * as noted above, can repeat across entries.
         */
        abstract fun getDescription(): String
        /**
         * Non-null but may be empty, and several names repeat across constants, so this is neither
         * a presence flag nor a unique key.
         */
        abstract fun getFriendlyName(): String
        /**
         * One of "screen", "bEvent" or "aEvent"; for example ARTICLESCREEN gives "screen" and
         * SHAREARTICLEEVENT gives "aEvent", so getType() == "screen" splits them.
         */
        abstract fun getType(): String

    }
}

// Property forms of the entries' getters, as StatisticsHelper reads them.
val Statistics.statisticscenter.targets: List<String> get() = getTargets()
/**
 * Computed on every access with no backing field, so each property always agrees with its getter.
 * There is no property form for the description; callers use getDescription().
 */
val Statistics.statisticscenter.friendlyName: String get() = getFriendlyName()
/**
 * These are top-level extensions, so code outside dk.tv2.statisticutil must import them by name
 * before it can write entry.type or entry.targets.
 */
val Statistics.statisticscenter.type: String get() = getType()
