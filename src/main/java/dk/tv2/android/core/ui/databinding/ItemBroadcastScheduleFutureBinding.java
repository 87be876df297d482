/*
 * Binds the item_broadcast_schedule_future layout to typed references: a ConstraintLayout root, a
 * channel logo image, a notification image button and five text views. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id in a fixed order and
 * constructs the holder only when all seven are found. The holder keeps no state beyond these
 * final references, so one instance belongs to one inflated row and is valid for as long as that
 * view tree is.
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

public final class ItemBroadcastScheduleFutureBinding implements ViewBinding {
  /**
   * The root is private and is reached only through getRoot, which returns the whole row for
   * attaching or reuse.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelLogoImageView;

  @NonNull
  public final TextView importantInfoTextView;

  @NonNull
  public final ImageButton notificationButton;

  @NonNull
  public final TextView sportNameTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView tournamentInfoTextView;

  @NonNull
  public final TextView tournamentTextView;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so each field
   * is non-null once an instance exists.
   */
  private ItemBroadcastScheduleFutureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelLogoImageView, @NonNull TextView importantInfoTextView,
      @NonNull ImageButton notificationButton, @NonNull TextView sportNameTextView,
      @NonNull TextView timeTextView, @NonNull TextView tournamentInfoTextView,
      @NonNull TextView tournamentTextView) {
    this.rootView = rootView;
    this.channelLogoImageView = channelLogoImageView;
    this.importantInfoTextView = importantInfoTextView;
    this.notificationButton = notificationButton;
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
  public static ItemBroadcastScheduleFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastScheduleFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams here. Attaching is done
    // separately below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_broadcast_schedule_future, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastScheduleFutureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Checks run in the order channel logo, important info, notification, sport name, time,
    // tournament info, tournament. For example, if timeTextView and tournamentTextView are both
    // absent, the time check breaks first and only timeTextView is reported.
    missingId: {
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

      id = R.id.notificationButton;
      ImageButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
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

      // Reached only when all seven lookups succeed. The cast needs the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemBroadcastScheduleFutureBinding((ConstraintLayout) rootView,
          channelLogoImageView, importantInfoTextView, notificationButton, sportNameTextView,
          timeTextView, tournamentInfoTextView, tournamentTextView);
    }
    // This is reached only through a break, so id is the first absent view. getResourceName turns
    // that id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
