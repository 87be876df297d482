/*
 * Binds the service_message_big layout, whose root is the custom ServiceMessageLayoutBig view, and
 * exposes its six required children: a close ImageButton, an inner ConstraintLayout, a primary
 * AppCompatButton and three TextViews. Inflation always goes through bind, which checks the
 * children in a fixed order and throws on the first one absent, so a returned holder never has a
 * null field. getRoot returns the custom root type, letting callers use it without casting.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;
import dk.tv2.android.core.ui.message.messageview.ServiceMessageLayoutBig;

public final class ServiceMessageBigBinding implements ViewBinding {
  @NonNull
  private final ServiceMessageLayoutBig rootView;

  @NonNull
  public final ImageButton serviceMessageClose;

  /**
   * A child ConstraintLayout distinct from the root. Its id is written in camelCase, unlike the
   * other snake_case ids, and must match the layout exactly.
   */
  @NonNull
  public final ConstraintLayout serviceMessageLayoutBig;

  @NonNull
  public final AppCompatButton serviceMessagePrimaryButton;

  @NonNull
  public final TextView serviceMessageSecondaryButton;

  @NonNull
  public final TextView serviceMessageText;

  @NonNull
  public final TextView serviceMessageTitle;

  private ServiceMessageBigBinding(@NonNull ServiceMessageLayoutBig rootView,
      @NonNull ImageButton serviceMessageClose,
      @NonNull ConstraintLayout serviceMessageLayoutBig,
      @NonNull AppCompatButton serviceMessagePrimaryButton,
      @NonNull TextView serviceMessageSecondaryButton, @NonNull TextView serviceMessageText,
      @NonNull TextView serviceMessageTitle) {
    this.rootView = rootView;
    this.serviceMessageClose = serviceMessageClose;
    this.serviceMessageLayoutBig = serviceMessageLayoutBig;
    this.serviceMessagePrimaryButton = serviceMessagePrimaryButton;
    this.serviceMessageSecondaryButton = serviceMessageSecondaryButton;
    this.serviceMessageText = serviceMessageText;
    this.serviceMessageTitle = serviceMessageTitle;
  }

  @Override
  @NonNull
  public ServiceMessageLayoutBig getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMessageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMessageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root even when a parent is
    // given. The parent then only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.service_message_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMessageBigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: close, inner layout, primary button, secondary button, text,
    // title. If both text and title were missing, the error names service_message_text, because
    // the block exits at the first gap.
    missingId: {
      id = R.id.service_message_close;
      ImageButton serviceMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageClose == null) {
        break missingId;
      }

      id = R.id.serviceMessageLayoutBig;
      ConstraintLayout serviceMessageLayoutBig = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageLayoutBig == null) {
        break missingId;
      }

      id = R.id.service_message_primary_button;
      AppCompatButton serviceMessagePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessagePrimaryButton == null) {
        break missingId;
      }

      id = R.id.service_message_secondary_button;
      TextView serviceMessageSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageSecondaryButton == null) {
        break missingId;
      }

      id = R.id.service_message_text;
      TextView serviceMessageText = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageText == null) {
        break missingId;
      }

      id = R.id.service_message_title;
      TextView serviceMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageTitle == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so any root that is not a
      // ServiceMessageLayoutBig throws ClassCastException here rather than the missing-view error.
      return new ServiceMessageBigBinding((ServiceMessageLayoutBig) rootView, serviceMessageClose,
          serviceMessageLayoutBig, serviceMessagePrimaryButton, serviceMessageSecondaryButton,
          serviceMessageText, serviceMessageTitle);
    }
    // getResourceName gives the full package:type/name form, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
