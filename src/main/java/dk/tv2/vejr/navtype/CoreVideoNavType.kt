/*
 * Lets a nullable CoreVideo travel as a navigation argument. In a Bundle it is stored with
 * putSerializable. In a route it is turned into a string by the injected serializer and
 * route-encoded. Null gets its own marker strings in both directions, so the serializer never sees
 * null.
 */
package dk.tv2.vejr.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import dk.tv2.android.core.player.entity.CoreVideo
import java.io.Serializable

/**
 * Nav type that carries a [CoreVideo] in the bundle as a Serializable and in the route through the
 * given serializer.
 */
class CoreVideoNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<CoreVideo?>() {

    override fun put(bundle: Bundle, key: String, value: CoreVideo?) {
        bundle.putSerializable(key, value)
    }

    /**
     * The untyped getSerializable(String) is deprecated on newer platform levels, so the warning
     * is suppressed. The result is cast to a nullable CoreVideo, so a missing key yields null.
     */
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): CoreVideo? =
        bundle.getSerializable(key) as CoreVideo?

    override fun parseValue(value: String): CoreVideo? =
        if (value == NULL_VALUE) null else stringSerializer.fromRouteString(value) as CoreVideo

    /**
     * A null video is written as ENCODED_NULL_VALUE, and parseValue checks for NULL_VALUE before
     * calling the serializer.
     */
    override fun serializeValue(value: CoreVideo?): String =
        if (value == null) ENCODED_NULL_VALUE else encodeForRoute(stringSerializer.toRouteString(value))

    /**
     * Reads the stored value directly, typed by the expected return value.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): CoreVideo? = savedStateHandle[key]

    private companion object {
        const val NULL_VALUE = "\u02bcnull\u02bc"
        const val ENCODED_NULL_VALUE = "%CA%BCnull%CA%BC"
    }
}
