/*
 * Extension helpers that run fragment transactions for activities and fragments, host a fragment
 * inside Compose, keep values tied to a fragment's view lifecycle, and show toasts. Every add,
 * replace and remove helper for activities builds and commits its transaction through
 * inTransaction. FragmentContainer creates a FragmentContainerView with a saved id, commits the
 * caller's transaction into it, and removes that fragment when the view leaves composition.
 * ViewLifecycleLazy follows each new view lifecycle owner and drops its cached value when that
 * view is destroyed.
 */
package dk.tv2.android.core.common.fragment

import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.bugsnag.android.Bugsnag
import dk.tv2.android.core.common.string.prettyPrint
import java.util.UUID
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The lambda gets a fresh transaction and must return the transaction to commit. commit() only
 * schedules the work, and it throws if the manager's state is already saved.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.inTransaction { add(frameId, fragment) }
}

fun AppCompatActivity.addFragmentToStack(
    fragment: Fragment,
    frameId: Int,
    tag: String = UUID.randomUUID().toString(),
) {
    val className = fragment.javaClass.simpleName
    val arguments = fragment.arguments?.prettyPrint()
    Bugsnag.leaveBreadcrumb("replaceFragment: $className(arguments = $arguments)")
    supportFragmentManager.inTransaction {
        add(frameId, fragment, tag)
            .addToBackStack(tag)
    }
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    val className = fragment.javaClass.simpleName
    val arguments = fragment.arguments?.prettyPrint()
    Bugsnag.leaveBreadcrumb("replaceFragment: $className(arguments = $arguments)")
    supportFragmentManager.inTransaction {
        replace(frameId, fragment)
    }
}

/**
 * The tag only names the fragment. The back stack entry has no name, so it can be popped by
 * position but not by name.
 */
fun FragmentActivity.replaceFragmentAndAddToBackStack(fragment: Fragment, frameId: Int, tag: String? = null) {
    supportFragmentManager.inTransaction {
        replace(frameId, fragment, tag)
            .addToBackStack(null)
    }
}

fun AppCompatActivity.removeFragment(fragment: Fragment) {
    supportFragmentManager.inTransaction {
        remove(fragment)
    }
}

fun Fragment.topToast(text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.TOP, 0, 100)
    }.show()
}

/**
 * Builds a commit lambda for FragmentContainer that replaces whatever sits in the container with
 * this fragment under the given tag.
 */
fun Fragment.getCommitFunction(fragment: Fragment, tag: String): (FragmentTransaction, Int) -> Unit =
    { transaction, containerId -> transaction.replace(containerId, fragment, tag) }

@Composable
fun Fragment.getFragmentScreen(
    fragmentManager: FragmentManager,
    commit: (transaction: FragmentTransaction, containerId: Int) -> Unit,
    modifier: Modifier = Modifier
): @Composable () -> Unit = { FragmentContainer(fragmentManager, commit, modifier) }

@Composable
fun FragmentContainer(
    fragmentManager: FragmentManager,
    commit: (transaction: FragmentTransaction, containerId: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val composeView = LocalView.current
    // rememberSaveable keeps the same id across recreation, so a restored FragmentManager can put
    // its fragment back into a container with a matching id.
    val containerViewId by rememberSaveable { mutableStateOf(View.generateViewId()) }
    val fragmentContainerView = remember { mutableStateOf<FragmentContainerView?>(null) }
    // The factory is rebuilt only when the hosting view changes. It runs once per AndroidView
    // creation, and each run commits the caller's transaction again.
    val factory = remember(composeView) {
        { context: Context ->
            val fragmentContainerViewInternal = FragmentContainerView(context)
            fragmentContainerViewInternal.id = containerViewId
            fragmentManager.beginTransaction().apply {
                commit(this, fragmentContainerViewInternal.id)
            }.commitAllowingStateLoss()
            fragmentContainerView.value = fragmentContainerViewInternal
            fragmentContainerViewInternal
        }
    }
    val update = remember { { _: View -> Unit } }

    AndroidView(
        modifier = modifier,
        factory = factory,
        update = update,
    )

    val context = LocalContext.current
    DisposableEffect(composeView, context, fragmentContainerView) {
        onDispose {
            // When the AndroidView is removed from the composition, we remove the Fragment
            // from the Activity (through the FragmentManager).
            val someFragmentContainerView = fragmentContainerView.value
            // If the factory never ran, there is no container, and the lookup falls back to id 0.
            val fragment = fragmentManager.findFragmentById(someFragmentContainerView?.id ?: 0)

            fragment?.let {
                // Removal is skipped once state is saved, because commit() would throw. The
                // fragment is then left in the manager.
                if (!fragmentManager.isStateSaved) {
                    fragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
                }
            }
        }
    }
}

fun <T : ViewBinding> Fragment.safeViewBinding(
    viewBindingFactory: (View) -> T
) = FragmentSafeViewBindingDelegate(this, viewBindingFactory)

fun <T : Any> Fragment.viewLifecycleLazy(initialise: () -> T): ReadOnlyProperty<Fragment, T> =
    ViewLifecycleLazy(this, initialise)

private class ViewLifecycleLazy<T : Any>(
    fragment: Fragment,
    private val initialise: () -> T
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    // Holds the cached value. It is null before the first read and after each view destroy.
    private var binding: T? = null

    private var viewLifecycleOwner: LifecycleOwner? = null

    init {
        // The fragment is the observer's owner, so this stops when the fragment is destroyed. Each
        // new view owner replaces the previous one, so only the current view's lifecycle can clear
        // the cache.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            viewLifecycleOwner?.lifecycle?.removeObserver(this)
            owner.lifecycle.addObserver(this)
            viewLifecycleOwner = owner
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
    }

    // A read with no live view still builds and caches a value, which is kept until the next
    // view's destroy.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: initialise().also { binding = it }
}

/**
 * Unwraps ContextWrapper layers one baseContext at a time. For example, a theme wrapper around an
 * AppCompatActivity yields that activity, and a chain ending in any other context yields null.
 */
val Context.activity: AppCompatActivity?
    get() {
        if (this is AppCompatActivity) {
            return this
        }
        if (this is ContextWrapper) {
            return baseContext.activity
        }
        return null
    }

val AppCompatActivity.isBackStackEmpty: Boolean
    get() = supportFragmentManager.backStackEntryCount == 0

fun AppCompatActivity.popBackStack() {
    supportFragmentManager.popBackStack()
}

fun Fragment.popBackStack() {
    // Pops the back stack of the manager holding this fragment. parentFragmentManager throws if
    // the fragment is not attached.
    parentFragmentManager.popBackStack()
}

fun Fragment.toast(text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}
