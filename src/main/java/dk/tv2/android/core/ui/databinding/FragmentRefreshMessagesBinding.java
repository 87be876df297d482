/*
 * Binds the fragment_refresh_messages layout to typed fields. The inflate overloads build the view
 * tree and then call bind, which looks up the three required children by id and fails on the first
 * one that is absent. The root, a NestedScrollView, also serves as messagesContainer.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;

public final class FragmentRefreshMessagesBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * This is the same object as the root view, since bind casts the root instead of searching for a
   * child.
   */
  public final NestedScrollView messagesContainer;

  public final Button noConnectionRetryButton;

  public final FrameLayout noConnectionRetryFrame;

  public final TextView textNoContent;

  private FragmentRefreshMessagesBinding(NestedScrollView rootView,
      NestedScrollView messagesContainer, Button noConnectionRetryButton,
      FrameLayout noConnectionRetryFrame, TextView textNoContent) {
    this.rootView = rootView;
    this.messagesContainer = messagesContainer;
    this.noConnectionRetryButton = noConnectionRetryButton;
    this.noConnectionRetryFrame = noConnectionRetryFrame;
    this.textNoContent = textNoContent;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentRefreshMessagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRefreshMessagesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the parent only supplies layout params.
    // Attaching is done by hand below, and a true flag with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_refresh_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRefreshMessagesBinding bind(View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a NestedScrollView, and
      // this happens before any child is looked up.
      NestedScrollView messagesContainer = (NestedScrollView) rootView;

      id = R.id.no_connection_retry_button;
      Button noConnectionRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionRetryButton == null) {
        break missingId;
      }

      id = R.id.no_connection_retry_frame;
      FrameLayout noConnectionRetryFrame = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionRetryFrame == null) {
        break missingId;
      }

      id = R.id.text_no_content;
      TextView textNoContent = ViewBindings.findChildViewById(rootView, id);
      if (textNoContent == null) {
        break missingId;
      }

      return new FragmentRefreshMessagesBinding((NestedScrollView) rootView, messagesContainer,
          noConnectionRetryButton, noConnectionRetryFrame, textNoContent);
    }
    // For example, if no_connection_retry_frame is missing, id still holds
    // R.id.no_connection_retry_frame, and the message ends with its full resource name, of the
    // form package:id/no_connection_retry_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
