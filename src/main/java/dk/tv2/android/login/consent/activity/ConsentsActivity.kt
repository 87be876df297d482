/*
 * Hosts the consents flow: it reads consents and config from the launching intent, builds a
 * ViewModel from them, and renders what the ViewModel publishes. Terms appear as a fragment in the
 * container, and prompts appear as a non-cancelable dialog while the container is hidden; the
 * finish signal closes the activity. The fragment and dialog call the public handlers, which pass
 * user choices to the ViewModel, while logout instead errors the shared consent subject. Launch it
 * with the intent from newInstance so both extras are present.
 */
package dk.tv2.android.login.consent.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.consent.AcceptConsentsSubject
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.LogoutError
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.login.consent.Term
import dk.tv2.android.login.consent.fragment.ConsentsFragment
import dk.tv2.android.login.consent.prompt.CommercialPromptDialogFragment
import dk.tv2.android.loginlibrary.R
import dk.tv2.android.loginlibrary.databinding.ActivityAcceptConsentsBinding

@Deprecated("UI needs to be handled outside of library")
class ConsentsActivity : FragmentActivity() {
    private lateinit var binding: ActivityAcceptConsentsBinding
    private lateinit var model: ConsentsActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAcceptConsentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras fall back to the EMPTY instances instead of failing; for example, a plain
        // intent not built by newInstance yields Consents.EMPTY.
        val consents = intent.getParcelableExtra<Consents>(KEY_CONSENTS) ?: Consents.EMPTY
        val config = intent.getParcelableExtra<Auth0Config>(KEY_CONFIG) ?: Auth0Config.EMPTY
        // ViewModelProvider keeps the same ViewModel across configuration changes, so the
        // factory's consents and config are used only when it is first created.
        model = ViewModelProvider(this, ConsentsActivityViewModel.Factory(consents, config)).get(ConsentsActivityViewModel::class.java)
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        onResult(model.finish) { finish() }
        onResult(model.term) { showTerm(it) }
        onResult(model.prompt) { showPrompt(it) }
    }

    private fun showTerm(term: Term) {
        binding.fragmentContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, ConsentsFragment.newInstance(term))
            .commit()
    }

    private fun showPrompt(prompt: Prompt) {
        binding.fragmentContainer.visibility = View.GONE
        val fragment = CommercialPromptDialogFragment.newInstance(prompt)
        // Without cancelation, back presses or outside taps cannot close the prompt until the user
        // makes a choice.
        fragment.isCancelable = false
        fragment.show(supportFragmentManager, "prompt")
    }

    fun onTermOkClicked(term: Term) {
        model.onTermAccepted(term)
    }

    fun onPromptAccepted(prompt: Prompt) {
        model.onPromptAccepted(prompt)
    }

    fun onPromptPostponed(prompt: Prompt) {
        model.onPromptPostponed(prompt)
    }

    fun onLogoutCLicked() {
        // Errors whichever subject is current at this moment, so its subscriber receives
        // LogoutError instead of completion.
        AcceptConsentsSubject.acceptTermsSubject.onError(LogoutError())
        finish()
    }

    private fun <T> onResult(liveData: LiveData<T>, action: (T) -> Unit) {
        // Null values are skipped, so clearing a LiveData triggers no action; observation follows
        // this activity's lifecycle and stops when it is destroyed.
        liveData.observe(this, Observer { if (it != null) action(it) })
    }

    companion object {
        private const val KEY_CONSENTS = "key.consents"
        private const val KEY_CONFIG = "key.config"

        fun newInstance(context: Context, consents: Consents, config: Auth0Config): Intent {
            val intent = Intent(context, ConsentsActivity::class.java)
            intent.putExtra(KEY_CONSENTS, consents)
            intent.putExtra(KEY_CONFIG, config)
            return intent
        }
    }
}
