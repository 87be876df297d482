/*
 * Shows one Term passed in through its arguments and forwards the user's choice to the hosting
 * ConsentsActivity. It must be created with newInstance, because onViewCreated requires the
 * Parcelable stored under KEY_TERM. Terms whose sub type is info can be accepted directly, while
 * for other terms the accept button follows the radio button's checked state.
 */
package dk.tv2.android.login.consent.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dk.tv2.android.login.consent.Term
import dk.tv2.android.login.consent.activity.ConsentsActivity
import dk.tv2.android.login.utils.base.BaseFragment
import dk.tv2.android.login.utils.date.TimeFormatter
import dk.tv2.android.loginlibrary.R
import dk.tv2.android.loginlibrary.databinding.FragmentConsentBinding

@Deprecated(message = "UI needs to be handled outside of library")
class ConsentsFragment : BaseFragment<FragmentConsentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConsentBinding =
        FragmentConsentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The double-bang throws if the fragment was created without newInstance or the term is
        // missing from the bundle.
        val term = requireArguments().getParcelable<Term>(KEY_TERM)!!
        // The comparison ignores case, so "INFO" and "Info" take this path too; no confirmation is
        // needed and logout is hidden.
        if ("info".equals(term.conditionSubType, true)) {
            binding.acceptButton.isEnabled = true
            binding.logoutButton.visibility = View.GONE
            binding.acceptRadioButton.visibility = View.GONE
        }
        binding.headerTextView.text = term.description
        binding.dateTextView.text = getString(
            R.string.consent_title_last_updated,
            TimeFormatter.format(term.validFrom ?: ""),
        )
        binding.contentTextView.text = term.contextText
        binding.consentLink.text = term.description
        binding.consentLink.setOnClickListener {
            // A term without a URL makes the link do nothing; otherwise the URL opens in whatever
            // app handles ACTION_VIEW.
            val url = term.conditionUrl ?: return@setOnClickListener
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        binding.acceptRadioButton.setOnCheckedChangeListener { _, isChecked ->
            binding.acceptButton.isEnabled = isChecked
        }
        // The safe cast means that when the host is not a ConsentsActivity, both buttons are
        // silently ignored.
        binding.acceptButton.setOnClickListener {
            (activity as? ConsentsActivity)?.onTermOkClicked(term)
        }
        binding.logoutButton.setOnClickListener {
            (activity as? ConsentsActivity)?.onLogoutCLicked()
        }
    }

    companion object {

        private const val KEY_TERM = "term"

        fun newInstance(term: Term) =
            ConsentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_TERM, term)
                }
            }
    }
}
