/*
 * Holds app-wide settings and callbacks supplied by the host app in one singleton. init must run
 * first: it fills in the lateinit version, the callbacks and the database handle, then calls the
 * two fetch callbacks with the app id. Before that, reading any lateinit member throws, and the
 * endpoint lookup fails because coreDB is unset. By default, developer mode means the stored
 * endpoint is Develop.
 */
package dk.tv2.vejr.main

import android.content.Context
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.domain.data.database.CoreDB
import kotlinx.coroutines.runBlocking

object CoreDomain {

    var appIdentifier: AppIdentifier = AppIdentifier.UNKNOWN
    lateinit var version: String

    private var isDarkModeDisabledValue = false

    private var isTabletValue: Boolean = false

    fun isTablet(): Boolean = isTabletValue

    var isDarkModeDisabled: Boolean
        set(value) {
            isDarkModeDisabledValue = value
        }
        get() {
            return isDarkModeDisabledValue
        }


    lateinit var isDeveloperMode: suspend () -> Boolean

    private val defaultIsDeveloperModeEnabled: suspend () -> Boolean = {
        getSelectedServerEndpoint() == ServerEndpoint.Develop
    }

    // Falls back to production when no endpoint is stored for this app.
    fun getSelectedServerEndpoint(): ServerEndpoint {
        // runBlocking holds the calling thread until the database read returns, so callers get a
        // plain value rather than a suspend result.
        return runBlocking {
            val selectedEndpoint = coreDB.serverEndpoint().getServerEndpoint(appIdentifier.id)?.endpoint
                ?: ServerEndpoint.Production.value
            ServerEndpoint.getFromValue(selectedEndpoint)
        }
    }

    private val defaultSubscriptionValue: (deviceId: String) -> Boolean = { false }

    lateinit var subscribed: (deviceId: String) -> Boolean

    private val defaultCmpState: () -> Boolean = { -> false }
    private val defaultIsSoundPlayingValue: () -> Boolean = { false }
    private val defaultSoundButtonState: (Boolean) -> Unit = {}

    lateinit var isCmpAccepted: () -> Boolean
    lateinit var isLiveTeaserPlayingSound: () -> Boolean
    lateinit var soundButtonState: (isSelected: Boolean) -> Unit

    fun init(
        context: Context,
        appIdentifier: AppIdentifier,
        version: Int,
        fetchPushTags: (appId: String) -> Unit,
        fetchFeatureFlags: (appId: String) -> Unit,
        subscribed: (devideId: String) -> Boolean = defaultSubscriptionValue,
        isLiveTeaserPlayingSound: () -> Boolean = defaultIsSoundPlayingValue,
        soundButtonState: (isSelected: Boolean) -> Unit = defaultSoundButtonState,
        isTablet: Boolean = false,
        isDarkModeDisabled: Boolean = false,
        isCmpAccepted: () -> Boolean = defaultCmpState,
    ) {
        // init always resets isDeveloperMode to the endpoint-based default, so a different check
        // must be assigned after init.
        isDeveloperMode = defaultIsDeveloperModeEnabled
        this.appIdentifier = appIdentifier
        // The Int version is stored as its decimal string, so 42 becomes "42".
        this.version = version.toString()
        this.subscribed = subscribed
        this.isLiveTeaserPlayingSound = isLiveTeaserPlayingSound
        this.isCmpAccepted = isCmpAccepted
        this.soundButtonState = soundButtonState
        this.isTabletValue = isTablet
        this.isDarkModeDisabled = isDarkModeDisabled
        // coreDB is set before the fetch callbacks run, so the endpoint lookup already works
        // inside them.
        coreDB = CoreDB.getInstance(context)
        fetchPushTags(appIdentifier.id)
        fetchFeatureFlags(appIdentifier.id)
    }
    /**
     * Assigned only in init, and any access before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coreDB: CoreDB
}
