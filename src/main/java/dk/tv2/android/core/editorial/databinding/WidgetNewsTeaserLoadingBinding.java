/*
 * Wraps the widget_news_teaser_loading layout, whose root is a FrameLayout, in a ViewBinding. Both
 * inflate overloads inflate the layout and then call bind, which checks for null and casts the
 * root. The binding holds no child references, only the root view.
 */
package dk.tv2.android.core.editorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import dk.tv2.android.core.editorial.R;

public final class WidgetNewsTeaserLoadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  private WidgetNewsTeaserLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WidgetNewsTeaserLoadingBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent LayoutParams to resolve
    // against.
    return inflate(inflater, null, false);
  }

  public static WidgetNewsTeaserLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.widget_news_teaser_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetNewsTeaserLoadingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw a ClassCastException.
    return new WidgetNewsTeaserLoadingBinding((FrameLayout) rootView);
  }
}
