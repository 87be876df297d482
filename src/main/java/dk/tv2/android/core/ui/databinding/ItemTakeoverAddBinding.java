/*
 * Binds the item_takeover_add layout, whose root is a FrameLayout and which needs no child
 * lookups. bind casts the root and stores it twice, so outer and getRoot() return the same object.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.tv2.android.core.ui.R;

public final class ItemTakeoverAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout outer;

  private ItemTakeoverAddBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout outer) {
    this.rootView = rootView;
    this.outer = outer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeoverAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeoverAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_takeover_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeoverAddBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so a null root is rejected here with
    // a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // outer is the root view itself, and a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout outer = (FrameLayout) rootView;

    return new ItemTakeoverAddBinding((FrameLayout) rootView, outer);
  }
}
