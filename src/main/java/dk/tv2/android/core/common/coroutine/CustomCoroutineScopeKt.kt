/*
 * Defines the default exception handler for CustomCoroutineScope. It rethrows every exception it
 * receives, so uncaught coroutine failures are thrown again rather than absorbed by the handler.
 */
@file:JvmName("CustomCoroutineScopeKt")

package dk.tv2.android.core.common.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal val defaultExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Allow it to run like a regular exception.
        throw exception
    }
}
