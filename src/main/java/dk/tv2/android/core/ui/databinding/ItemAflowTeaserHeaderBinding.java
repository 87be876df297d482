/*
 * Binds the item_aflow_teaser_header layout, whose root is itself a TextView. headerTitleTextView
 * and the root are therefore the same view, and no child lookup is needed.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import dk.tv2.android.core.ui.R;

public final class ItemAflowTeaserHeaderBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView headerTitleTextView;

  private ItemAflowTeaserHeaderBinding(TextView rootView,
      TextView headerTitleTextView) {
    this.rootView = rootView;
    this.headerTitleTextView = headerTitleTextView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemAflowTeaserHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAflowTeaserHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aflow_teaser_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAflowTeaserHeaderBinding bind(View rootView) {
    // Casting null would not fail, so without this check a null root would produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView headerTitleTextView = (TextView) rootView;

    return new ItemAflowTeaserHeaderBinding((TextView) rootView, headerTitleTextView);
  }
}
