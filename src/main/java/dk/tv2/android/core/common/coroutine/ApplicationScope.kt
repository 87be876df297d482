/*
 * Dagger qualifier that marks the application-wide CoroutineScope binding.
 */
package dk.tv2.android.core.common.coroutine

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationScope
