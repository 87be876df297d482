// Stand-in for resaca's older Hilt entry point (com.sebaslogen.resaca.hiltViewModelScoped), not served by
// the package registries: the same as com.sebaslogen.resaca.hilt.hiltViewModelScoped.
package com.sebaslogen.resaca

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

@Composable
inline fun <reified T : ViewModel> hiltViewModelScoped(key: Any? = null, defaultArguments: Bundle = Bundle.EMPTY): T =
    com.sebaslogen.resaca.hilt.hiltViewModelScoped<T>(key, defaultArguments)
