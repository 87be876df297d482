/*
 * Holds typed references to the views of the recycler_news_live_epg layout, whose root is a
 * ConstraintLayout. Both inflate overloads hand the new tree to bind, which looks up the four
 * required children by id and builds the holder only when all are found. Otherwise it throws,
 * naming the first missing id. Every field is final, so a holder reflects one inflated view tree
 * for its whole lifetime.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;

public final class RecyclerNewsLiveEpgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsliveStartTimeText;

  @NonNull
  public final TextView newsliveTitleText;

  /**
   * Typed as a plain View rather than a progress widget, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final View progressBarBackground;

  private RecyclerNewsLiveEpgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsliveStartTimeText, @NonNull TextView newsliveTitleText,
      @NonNull View progressBar, @NonNull View progressBarBackground) {
    this.rootView = rootView;
    this.newsliveStartTimeText = newsliveStartTimeText;
    this.newsliveTitleText = newsliveTitleText;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNewsLiveEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNewsLiveEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
    // rather than the parent, and the parent only supplies layout params. Because the view is then
    // added by hand, a true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.recycler_news_live_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNewsLiveEpgBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view not found. For
    // example, a missing title view reports newslive_title_text, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.newslive_start_time_text;
      TextView newsliveStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (newsliveStartTimeText == null) {
        break missingId;
      }

      id = R.id.newslive_title_text;
      TextView newsliveTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newsliveTitleText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_background;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RecyclerNewsLiveEpgBinding((ConstraintLayout) rootView, newsliveStartTimeText,
          newsliveTitleText, progressBar, progressBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
