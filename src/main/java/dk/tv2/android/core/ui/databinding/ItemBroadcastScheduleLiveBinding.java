/*
 * Binds the item_broadcast_schedule_live layout to typed references for its ConstraintLayout root
 * and ten children: a bottom Barrier, channel logo and live icon images, a ProgressBar, five text
 * views and a watch button. inflate creates the tree and passes it to bind. bind resolves the ten
 * ids one after another and stops at the first absent one by breaking out of the labelled block.
 * Unlike the future-row binding, it has no notification button, but it adds barrierBottom,
 * liveIconImageView, progress and watchOnPlayButton.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;

public final class ItemBroadcastScheduleLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, but it is still required
   * here, so a layout without it makes bind throw.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ImageView channelLogoImageView;

  @NonNull
  public final TextView importantInfoTextView;

  @NonNull
  public final ImageView liveIconImageView;

  /**
   * The lookup result is typed as ProgressBar, so any ProgressBar subclass placed under this id
   * also passes.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView sportNameTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView tournamentInfoTextView;

  @NonNull
  public final TextView tournamentTextView;

  @NonNull
  public final Button watchOnPlayButton;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemBroadcastScheduleLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ImageView channelLogoImageView,
      @NonNull TextView importantInfoTextView, @NonNull ImageView liveIconImageView,
      @NonNull ProgressBar progress, @NonNull TextView sportNameTextView,
      @NonNull TextView timeTextView, @NonNull TextView tournamentInfoTextView,
      @NonNull TextView tournamentTextView, @NonNull Button watchOnPlayButton) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.channelLogoImageView = channelLogoImageView;
    this.importantInfoTextView = importantInfoTextView;
    this.liveIconImageView = liveIconImageView;
    this.progress = progress;
    this.sportNameTextView = sportNameTextView;
    this.timeTextView = timeTextView;
    this.tournamentInfoTextView = tournamentInfoTextView;
    this.tournamentTextView = tournamentTextView;
    this.watchOnPlayButton = watchOnPlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastScheduleLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the row
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastScheduleLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so bind runs on the same root whether or not it is then added
    // to parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_broadcast_schedule_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastScheduleLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Lookups run in the order barrier, logo, important info, live icon, progress, sport name,
      // time, tournament info, tournament, watch button. For example, if progress and
      // watchOnPlayButton are both absent, the fifth check breaks first and only progress is
      // named.
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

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

      id = R.id.liveIconImageView;
      ImageView liveIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (liveIconImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.watchOnPlayButton;
      Button watchOnPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (watchOnPlayButton == null) {
        break missingId;
      }

      // All ten children were found. The cast needs a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new ItemBroadcastScheduleLiveBinding((ConstraintLayout) rootView, barrierBottom,
          channelLogoImageView, importantInfoTextView, liveIconImageView, progress,
          sportNameTextView, timeTextView, tournamentInfoTextView, tournamentTextView,
          watchOnPlayButton);
    }
    // id still holds the id of the lookup that failed, and it is turned into its package:type/name
    // string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
