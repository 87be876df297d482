/*
 * Binds the item_aflow_divider layout, whose root is a LinearLayout, to a typed smallTopDivider
 * field. inflate builds the view tree, and bind looks up that single child and throws if it is
 * absent.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;

public final class ItemAflowDividerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View smallTopDivider;

  private ItemAflowDividerBinding(LinearLayout rootView,
      View smallTopDivider) {
    this.rootView = rootView;
    this.smallTopDivider = smallTopDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAflowDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAflowDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. The view is added by hand
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aflow_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAflowDividerBinding bind(View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.smallTopDivider;
      View smallTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (smallTopDivider == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemAflowDividerBinding((LinearLayout) rootView, smallTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
