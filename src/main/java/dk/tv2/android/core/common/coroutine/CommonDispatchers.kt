/*
 * Values used by the Dispatcher qualifier to choose a dispatcher.
 */
package dk.tv2.android.core.common.coroutine

enum class CommonDispatchers { Default, IO }
