/*
 * Binds the fragment_consent layout, a LinearLayout root holding seven required child views: an
 * accept button, a checkbox, four text views and a logout button. bind looks each child up by id
 * under the root and stores it in a public final field, so callers reach the views without
 * repeated searches. inflate builds the hierarchy and defers to bind. bind either returns a
 * complete binding or throws an exception naming the first id it could not find.
 */
package dk.tv2.android.loginlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.login.utils.view.ScalableButton;
import dk.tv2.android.loginlibrary.R;

public final class FragmentConsentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * ScalableButton is a custom view type, so the layout's acceptButton element must be that class
   * or a subclass for the typed lookup to succeed.
   */
  public final ScalableButton acceptButton;

  public final CheckBox acceptRadioButton;

  public final TextView consentLink;

  public final TextView contentTextView;

  public final TextView dateTextView;

  public final TextView headerTextView;

  public final Button logoutButton;

  private FragmentConsentBinding(LinearLayout rootView,
      ScalableButton acceptButton, CheckBox acceptRadioButton,
      TextView consentLink, TextView contentTextView,
      TextView dateTextView, TextView headerTextView,
      Button logoutButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptRadioButton = acceptRadioButton;
    this.consentLink = consentLink;
    this.contentTextView = contentTextView;
    this.dateTextView = dateTextView;
    this.headerTextView = headerTextView;
    this.logoutButton = logoutButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentConsentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentConsentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent; parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConsentBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump straight to the error
    // path; the return inside the block runs only when all seven views are found.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both acceptButton
      // and logoutButton were missing, the error would name only acceptButton.
      id = R.id.acceptButton;
      ScalableButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptRadioButton;
      CheckBox acceptRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptRadioButton == null) {
        break missingId;
      }

      id = R.id.consentLink;
      TextView consentLink = ViewBindings.findChildViewById(rootView, id);
      if (consentLink == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentConsentBinding((LinearLayout) rootView, acceptButton, acceptRadioButton,
          consentLink, contentTextView, dateTextView, headerTextView, logoutButton);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // logout button produces a message ending in id/logoutButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
