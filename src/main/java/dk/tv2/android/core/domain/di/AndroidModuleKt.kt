/*
 * Declares one compile-time string constant at file level, reachable from Java through
 * AndroidModuleKt.
 */
@file:JvmName("AndroidModuleKt")

package dk.tv2.android.core.domain.di

const val COROUTINES_IO_NAMED = "coroutines_io"
