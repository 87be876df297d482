// Stand-in for resaca's Hilt module (com.sebaslogen.resaca.hilt), not served by the package registries:
// hands out the Hilt view model of the nearest ViewModelStoreOwner, one per key, through AndroidX Hilt's
// own hiltViewModel (resaca would scope it to the composable instead).
package com.sebaslogen.resaca.hilt

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel

/**
 * Both overloads ignore defaultArguments, which resaca hands to the view model's SavedStateHandle.
 */
@Composable
inline fun <reified T : ViewModel> hiltViewModelScoped(key: Any? = null, defaultArguments: Bundle = Bundle.EMPTY): T =
    hiltViewModel<T>(key = key?.let { "${T::class.java.name}:$it" })

@Composable
inline fun <reified T : ViewModel, reified VMF> hiltViewModelScoped(
    key: Any? = null,
    defaultArguments: Bundle = Bundle.EMPTY,
    noinline creationCallback: (VMF) -> T,
): T = hiltViewModel<T, VMF>(key = key?.let { "${T::class.java.name}:$it" }, creationCallback = creationCallback)
