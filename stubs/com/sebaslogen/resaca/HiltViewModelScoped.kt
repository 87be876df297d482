// Stand-in for resaca's Hilt entry points in com.sebaslogen.resaca (io.github.sebaslogen:resaca is not
// served). Without a creation callback it is the same as com.sebaslogen.resaca.hilt.hiltViewModelScoped;
// with one, the view model comes from Hilt through the assisted factory as with the library, but is
// kept by the nearest ViewModelStoreOwner under the key instead of by the composable itself.
package com.sebaslogen.resaca

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel

@Composable
inline fun <reified T : ViewModel> hiltViewModelScoped(key: Any? = null, defaultArguments: Bundle = Bundle.EMPTY): T =
    com.sebaslogen.resaca.hilt.hiltViewModelScoped<T>(key, defaultArguments)

@Composable
inline fun <reified VM : ViewModel, reified VMF> hiltViewModelScoped(
    key: Any? = null,
    noinline creationCallback: (VMF) -> VM,
): VM = hiltViewModel<VM, VMF>(key = key?.toString(), creationCallback = creationCallback)
