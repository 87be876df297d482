/*
 * Binds the item_broadcast_schedule_past layout: a ConstraintLayout root with a channel logo image
 * and five text views. This is the same set as the future-row binding without its notification
 * button. inflate produces the tree and passes it to bind. bind checks the six ids in turn and
 * builds the holder only if none is absent; otherwise it throws, naming the first absent view.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;

public final class ItemBroadcastSchedulePastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelLogoImageView;

  @NonNull
  public final TextView importantInfoTextView;

  @NonNull
  public final TextView sportNameTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView tournamentInfoTextView;

  @NonNull
  public final TextView tournamentTextView;

  /**
   * Private, so every instance comes from bind with all six children already confirmed non-null.
   */
  private ItemBroadcastSchedulePastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelLogoImageView, @NonNull TextView importantInfoTextView,
      @NonNull TextView sportNameTextView, @NonNull TextView timeTextView,
      @NonNull TextView tournamentInfoTextView, @NonNull TextView tournamentTextView) {
    this.rootView = rootView;
    this.channelLogoImageView = channelLogoImageView;
    this.importantInfoTextView = importantInfoTextView;
    this.sportNameTextView = sportNameTextView;
    this.timeTextView = timeTextView;
    this.tournamentInfoTextView = tournamentInfoTextView;
    this.tournamentTextView = tournamentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastSchedulePastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastSchedulePastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies LayoutParams here. The row is added to it below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_broadcast_schedule_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastSchedulePastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Check order is logo, important info, sport name, time, tournament info, tournament. For
      // example, a layout lacking only sportNameTextView breaks at the third check, and the last
      // three ids are never looked up.
      id = R.id.channelLogoImageView;
      ImageView channelLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (channelLogoImageView == null) {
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

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemBroadcastSchedulePastBinding((ConstraintLayout) rootView, channelLogoImageView,
          importantInfoTextView, sportNameTextView, timeTextView, tournamentInfoTextView,
          tournamentTextView);
    }
    // Reached only via a break, so getResourceName resolves the id of the first absent view into
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
