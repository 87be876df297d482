// Stand-in for resaca's hiltViewModelScoped (io.github.sebaslogen:resaca is not served; its
// resacahilt needs it). The view model comes from Hilt through the assisted factory as with the
// library, but is kept by the nearest ViewModelStoreOwner under the key instead of by the
// composable itself.
package com.sebaslogen.resaca

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel

@Composable
inline fun <reified VM : ViewModel, reified VMF> hiltViewModelScoped(
    key: Any? = null,
    noinline creationCallback: (VMF) -> VM,
): VM = hiltViewModel<VM, VMF>(key = key?.toString(), creationCallback = creationCallback)
