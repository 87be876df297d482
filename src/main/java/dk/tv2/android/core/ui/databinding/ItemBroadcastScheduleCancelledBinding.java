/*
 * Binds the item_broadcast_schedule_cancelled layout, whose root is a ConstraintLayout, to six
 * typed children: five TextViews and one ImageView. inflate creates the view tree and calls bind,
 * which checks each child in turn. It either returns a complete binding or throws a
 * NullPointerException that names the first absent id. All fields are final, so a binding never
 * changes which views it points to after construction.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;

public final class ItemBroadcastScheduleCancelledBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cancelledTextView;

  public final ImageView disabledLogoImageView;

  public final TextView importantInfoTextView;

  public final TextView sportNameTextView;

  public final TextView tournamentInfoTextView;

  public final TextView tournamentTextView;

  private ItemBroadcastScheduleCancelledBinding(ConstraintLayout rootView,
      TextView cancelledTextView, ImageView disabledLogoImageView,
      TextView importantInfoTextView, TextView sportNameTextView,
      TextView tournamentInfoTextView, TextView tournamentTextView) {
    this.rootView = rootView;
    this.cancelledTextView = cancelledTextView;
    this.disabledLogoImageView = disabledLogoImageView;
    this.importantInfoTextView = importantInfoTextView;
    this.sportNameTextView = sportNameTextView;
    this.tournamentInfoTextView = tournamentInfoTextView;
    this.tournamentTextView = tournamentTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBroadcastScheduleCancelledBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBroadcastScheduleCancelledBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // provides layout params. The addView below runs only when attachToParent is true, and it
    // throws if parent is null at that point.
    View root = inflater.inflate(R.layout.item_broadcast_schedule_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBroadcastScheduleCancelledBinding bind(View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Children are looked up in alphabetical order of field name, and the first missing one
      // stops the search. With both sportNameTextView and tournamentTextView absent, only
      // sportNameTextView is reported.
      id = R.id.cancelledTextView;
      TextView cancelledTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledTextView == null) {
        break missingId;
      }

      id = R.id.disabledLogoImageView;
      ImageView disabledLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (disabledLogoImageView == null) {
        break missingId;
      }

      id = R.id.importantInfoTextView;
      TextView importantInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (importantInfoTextView == null) {
        break missingId;
      }

      id = R.id.sportNameTextView;
      TextView sportNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sportNameTextView == null) {
        break missingId;
      }

      id = R.id.tournamentInfoTextView;
      TextView tournamentInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentInfoTextView == null) {
        break missingId;
      }

      id = R.id.tournamentTextView;
      TextView tournamentTextView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTextView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a wrong root type raises
      // ClassCastException only for a layout whose children are all present.
      return new ItemBroadcastScheduleCancelledBinding((ConstraintLayout) rootView,
          cancelledTextView, disabledLogoImageView, importantInfoTextView, sportNameTextView,
          tournamentInfoTextView, tournamentTextView);
    }
    // For example, a missing importantInfoTextView leaves id at R.id.importantInfoTextView, and
    // the message ends with a name like package:id/importantInfoTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
