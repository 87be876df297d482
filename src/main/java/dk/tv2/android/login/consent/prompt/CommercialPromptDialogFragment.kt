/*
 * Shows a consent prompt as a full-screen Compose dialog and hands its button events to the
 * hosting ConsentsActivity. newInstance stores the Prompt in the fragment arguments.
 * onCreateDialog reads it back, gets the view model, subscribes to its four event streams, and
 * then builds the dialog. The host activity must be a ConsentsActivity, because every callback
 * casts to it.
 */
package dk.tv2.android.login.consent.prompt

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.login.consent.activity.ConsentsActivity
import dk.tv2.android.login.theme.LoginTheme
import dk.tv2.android.login.utils.tracking.LoginTrackingProxy

@Deprecated(message = "UI needs to be handled outside of library")
class CommercialPromptDialogFragment : DialogFragment() {
    private lateinit var viewModel: CommercialPromptDialogModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view model is scoped to this fragment, so the factory runs only when no model exists
        // yet; after recreation the existing model and its prompt are reused.
        viewModel = ViewModelProvider(this, CommercialPromptDialogModel.Factory(getPrompt())).get(CommercialPromptDialogModel::class.java)
        // The cast throws if the dialog is hosted by any activity other than ConsentsActivity.
        viewModel.accept onResult { (activity as ConsentsActivity).onPromptAccepted(it) }
        viewModel.postpone onResult { (activity as ConsentsActivity).onPromptPostponed(it) }
        viewModel.openLink onResult {
            LoginTrackingProxy.trackingProxy?.trackCommercialPromptLinkAction()
            try {
                // Throws ActivityNotFoundException when no installed app handles the URL.
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(it.conditionUrl)
                })
            } catch (ex: Exception) {
                // Failures to open the link are ignored
            }
        }
        viewModel.close onResult { dismiss() }

        return Dialog(requireContext()).apply {
            setContentView(ComposeView(requireContext()).apply {
                setContent { LoginTheme { CommercialPromptDialog(viewModel) } }
            })
            // Full-screen size with a transparent window lets the Compose content draw its own
            // background and layout.
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * Observes with the fragment as lifecycle owner and skips null values, so only non-null events
     * reach the operation.
     */
    private infix fun <T> LiveData<T>.onResult(operation: (T) -> Unit) {
        observe(this@CommercialPromptDialogFragment, Observer { it?.let(operation) })
    }

    /**
     * Falls back to Prompt.EMPTY when the fragment was created without arguments.
     */
    private fun getPrompt(): Prompt = arguments?.getParcelable(KEY_PROMPT) ?: Prompt.EMPTY

    companion object {
        private const val KEY_PROMPT = "key.prompt"

        /**
         * The prompt goes into arguments so it survives fragment recreation.
         */
        fun newInstance(prompt: Prompt): CommercialPromptDialogFragment {
            return CommercialPromptDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_PROMPT, prompt) }
            }
        }
    }
}
