/*
 * Builds a view-binding delegate tied to the calling fragment, and walks a context's wrapper chain
 * to find the AppCompatActivity that hosts it.
 */
package dk.tv2.android.core.ui.util.extension

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import dk.tv2.android.core.ui.util.fragment.FragmentSafeViewBindingDelegate

fun <T : ViewBinding> Fragment.safeViewBinding(
    viewBindingFactory: (View) -> T,
) = FragmentSafeViewBindingDelegate(fragment = this, viewBindingFactory = viewBindingFactory)

/**
 * Recurses through baseContext until an AppCompatActivity turns up. If the chain ends at a context
 * that is not a wrapper, such as the one behind an application, the result is null.
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
