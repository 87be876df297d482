/*
 * Binds the recycler_show_more_button layout, a FrameLayout root holding one required Button. Both
 * inflate overloads end in bind, which returns the holder or throws if the button is absent.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;

public final class RecyclerShowMoreButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button showMore;

  private RecyclerShowMoreButtonBinding(@NonNull FrameLayout rootView, @NonNull Button showMore) {
    this.rootView = rootView;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerShowMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerShowMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then adds it by hand. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_show_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerShowMoreButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.show_more;
      Button showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      // Reached only when showMore was found; the cast requires the root itself to be a
      // FrameLayout.
      return new RecyclerShowMoreButtonBinding((FrameLayout) rootView, showMore);
    }
    // id still holds R.id.show_more from the single lookup, so that is the only id this message
    // can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
