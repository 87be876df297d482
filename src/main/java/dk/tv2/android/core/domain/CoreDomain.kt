/*
 * Keeps app-wide settings in a process-wide singleton. init stores the flags, app identifier,
 * version and consent callback, opens the core database, and then calls the push-tag and
 * feature-flag fetches with the app id. The getters only return what init stored. The endpoint and
 * developer-mode checks read the database on every call, so they need init to have run first, or
 * coreDB is uninitialized.
 */
package dk.tv2.android.core.domain

import android.content.Context
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.domain.data.database.CoreDB
import kotlinx.coroutines.runBlocking

/**
 * The app's settings as the core library reads them; init must run before any other member is
 * used.
 */
object CoreDomain {

    var appIdentifier: AppIdentifier = AppIdentifier.UNKNOWN
    /**
     * Because it is lateinit, reading it before init throws.
     */
    lateinit var version: String

    private var isTabletValue = false
    private var isDarkModeDisabledValue = false
    private var isDebugValue = false

    private val defaultCmpState: () -> Boolean = { false }

    /**
     * The default callback reports consent as not accepted.
     */
    var isCmpAccepted: () -> Boolean = defaultCmpState

    /**
     * Reads the stored endpoint on every call rather than caching it.
     */
    private val defaultIsDeveloperModeEnabled: () -> Boolean = {
        getSelectedServerEndpoint() == DEVELOP_ENDPOINT
    }

    private lateinit var coreDB: CoreDB

    fun isTablet(): Boolean = isTabletValue

    fun isDarkModeDisabled(): Boolean = isDarkModeDisabledValue

    fun isDebug(): Boolean = isDebugValue

    /**
     * A check for the develop endpoint; each call of the returned function reads the stored value.
     */
    fun isDeveloperMode(): () -> Boolean = defaultIsDeveloperModeEnabled

    /**
     * The endpoint name stored for this app, "production" when none is stored. Blocks the calling
     * thread until the database read finishes.
     */
    fun getSelectedServerEndpoint(): String = runBlocking {
        // Looks up by app id; no row, or a null endpoint, gives production.
        coreDB.serverEndpoint().getServerEndpoint(appIdentifier.id)?.endpoint ?: PRODUCTION_ENDPOINT
    }

    fun init(
        context: Context,
        appIdentifier: AppIdentifier,
        mobileversion: Int,
        fetchPushTags: (appId: String) -> Unit,
        fetchFeatureFlags: (appId: String) -> Unit,
        isTablet: Boolean = false,
        isDebug: Boolean = false,
        isDarkModeDisabled: Boolean = false,
        isCmpAccepted: () -> Boolean = defaultCmpState,
    ) {
        this.appIdentifier = appIdentifier
        // The version code is stored as text, so 1234 becomes "1234".
        this.version = mobileversion.toString()
        this.isTabletValue = isTablet
        this.isDebugValue = isDebug
        this.isDarkModeDisabledValue = isDarkModeDisabled
        this.isCmpAccepted = isCmpAccepted
        // Opened before the fetch callbacks run, so they find the database set.
        coreDB = CoreDB.getInstance(context)
        fetchPushTags(appIdentifier.id)
        fetchFeatureFlags(appIdentifier.id)
    }

    private const val PRODUCTION_ENDPOINT = "production"
    private const val DEVELOP_ENDPOINT = "develop"
}
