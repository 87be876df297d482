package okhttp3.internal.platform

import android.content.res.loader.ResourcesLoader
import android.util.CloseGuard

/** Outlined calls to APIs that are not present on every Android level. */
object Jdk9PlatformExternalSyntheticApiModelOutline0 {
    /**
     * Callers must check the Android level first, since ResourcesLoader is not present on every
     * Android level.
     */
    @JvmStatic
    fun newResourcesLoader(): ResourcesLoader {
        return ResourcesLoader()
    }

    /**
     * CloseGuard is likewise absent on older Android levels, so only call this after the same kind
     * of level check.
     */
    @JvmStatic
    fun newCloseGuard(): CloseGuard {
        return CloseGuard()
    }

    /**
     * ClassValue.get computes and caches the value per class on first lookup, so later calls for
     * the same role return that cached value.
     */
    @JvmStatic
    fun classValueGet(classValueCtorCache: ClassValue<*>, role: Class<*>): Any? {
        return classValueCtorCache.get(role)
    }

    // Intentionally empty.
    @JvmStatic
    fun noOp() {
    }
}
