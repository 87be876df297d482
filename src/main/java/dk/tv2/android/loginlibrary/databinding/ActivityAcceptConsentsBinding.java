/*
 * Binds the activity_accept_consents layout, whose root view is itself the FrameLayout exposed as
 * fragmentContainer. inflate creates the view hierarchy and hands it to bind, which casts the root
 * instead of searching for a child by id.
 */
package dk.tv2.android.loginlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import dk.tv2.android.loginlibrary.R;

public final class ActivityAcceptConsentsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  private ActivityAcceptConsentsBinding(FrameLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAcceptConsentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAcceptConsentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards only on request; parent is still
    // passed so its layout params apply. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_accept_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAcceptConsentsBinding bind(View rootView) {
    // An explicit check fails fast with the parameter name instead of a later error from the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and fragmentContainer are the same view, so a layout whose root is not a
    // FrameLayout fails here with ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityAcceptConsentsBinding((FrameLayout) rootView, fragmentContainer);
  }
}
