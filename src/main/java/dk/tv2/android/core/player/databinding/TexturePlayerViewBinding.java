/*
 * Wraps the texture_player_view layout, whose root is a PlayerView, in a ViewBinding. The inflate
 * overloads inflate the layout and pass the root to bind, which casts it and stores it for
 * getRoot.
 */
package dk.tv2.android.core.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import dk.tv2.android.core.player.R;

public final class TexturePlayerViewBinding implements ViewBinding {
  private final PlayerView rootView;

  private TexturePlayerViewBinding(PlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public PlayerView getRoot() {
    return rootView;
  }

  public static TexturePlayerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TexturePlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards still uses parent for layout
    // params. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.texture_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TexturePlayerViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PlayerView fails here with a ClassCastException.
    return new TexturePlayerViewBinding((PlayerView) rootView);
  }
}
