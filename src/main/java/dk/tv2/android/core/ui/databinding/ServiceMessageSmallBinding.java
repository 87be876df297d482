/*
 * Binds the service_message_small layout, rooted at the custom ServiceMessageLayoutSmall view, to
 * four required children: a close ImageButton, an inner ConstraintLayout, a message TextView and
 * an icon ImageView. The inflate overloads hand the new tree to bind, which checks each child in
 * order and either builds the holder or throws naming the first absent id. It reuses the close and
 * text ids that the big message layout also uses, so each binding resolves them only within its
 * own root.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;
import dk.tv2.android.core.ui.message.messageview.ServiceMessageLayoutSmall;

public final class ServiceMessageSmallBinding implements ViewBinding {
  @NonNull
  private final ServiceMessageLayoutSmall rootView;

  @NonNull
  public final ImageButton serviceMessageClose;

  /**
   * Inner ConstraintLayout child, not the root, reached through the camelCase id
   * serviceMessageLayoutSmall.
   */
  @NonNull
  public final ConstraintLayout serviceMessageLayoutSmall;

  @NonNull
  public final TextView serviceMessageText;

  @NonNull
  public final ImageView smallServiceMessageIcon;

  private ServiceMessageSmallBinding(@NonNull ServiceMessageLayoutSmall rootView,
      @NonNull ImageButton serviceMessageClose,
      @NonNull ConstraintLayout serviceMessageLayoutSmall, @NonNull TextView serviceMessageText,
      @NonNull ImageView smallServiceMessageIcon) {
    this.rootView = rootView;
    this.serviceMessageClose = serviceMessageClose;
    this.serviceMessageLayoutSmall = serviceMessageLayoutSmall;
    this.serviceMessageText = serviceMessageText;
    this.smallServiceMessageIcon = smallServiceMessageIcon;
  }

  @Override
  @NonNull
  public ServiceMessageLayoutSmall getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMessageSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root's XML layout params are dropped until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMessageSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this root rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.service_message_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMessageSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.service_message_close;
      ImageButton serviceMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageClose == null) {
        break missingId;
      }

      id = R.id.serviceMessageLayoutSmall;
      ConstraintLayout serviceMessageLayoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageLayoutSmall == null) {
        break missingId;
      }

      id = R.id.service_message_text;
      TextView serviceMessageText = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageText == null) {
        break missingId;
      }

      // Checked last, so the error names the icon only when the first three children were all
      // found.
      id = R.id.small_service_message_icon;
      ImageView smallServiceMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallServiceMessageIcon == null) {
        break missingId;
      }

      // The root cast happens after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new ServiceMessageSmallBinding((ServiceMessageLayoutSmall) rootView,
          serviceMessageClose, serviceMessageLayoutSmall, serviceMessageText,
          smallServiceMessageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
