/*
 * Binds the item_aflow_teaser_promo layout, whose root is a ConstraintLayout, to six typed
 * children: four ImageViews and two TextViews. inflate builds the tree and calls bind, which looks
 * the children up one by one in a fixed order. It returns a binding only when all six exist;
 * otherwise it throws and names the first absent id.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;

public final class ItemAflowTeaserPromoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowRight;

  public final ImageView backgroundImage;

  public final ImageView closeButton;

  public final ImageView logoImage;

  public final TextView subtitleText;

  public final TextView titleText;

  private ItemAflowTeaserPromoBinding(ConstraintLayout rootView,
      ImageView arrowRight, ImageView backgroundImage,
      ImageView closeButton, ImageView logoImage, TextView subtitleText,
      TextView titleText) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAflowTeaserPromoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAflowTeaserPromoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The view is attached below only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aflow_teaser_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAflowTeaserPromoBinding bind(View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and only the first missing id is
      // reported, so a layout lacking both arrowRight and titleText names arrowRight alone.
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every lookup, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new ItemAflowTeaserPromoBinding((ConstraintLayout) rootView, arrowRight,
          backgroundImage, closeButton, logoImage, subtitleText, titleText);
    }
    // id holds whichever lookup broke out, so the message carries that view's full resource name,
    // of the form package:id/closeButton when closeButton is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
