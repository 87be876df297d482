/*
 * Binds the layout_no_content layout: a ConstraintLayout root with a retry text view, an error
 * icon, a Guideline, and title and description text views. inflate builds the tree and bind
 * resolves the five ids in order. The holder is constructed only when every one is present;
 * otherwise bind throws for the first absent one.
 */
package dk.tv2.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.tv2.android.core.ui.R;

public final class LayoutNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonRetry is looked up as a TextView, so a Button or any other TextView subclass in the
   * layout also satisfies it.
   */
  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final ImageView errorIcon;

  /**
   * A Guideline is a ConstraintLayout positioning helper, but it is still required, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView noContentDescription;

  @NonNull
  public final TextView noContentTitle;

  private LayoutNoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonRetry, @NonNull ImageView errorIcon, @NonNull Guideline guideline,
      @NonNull TextView noContentDescription, @NonNull TextView noContentTitle) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.errorIcon = errorIcon;
    this.guideline = guideline;
    this.noContentDescription = noContentDescription;
    this.noContentTitle = noContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The order is retry, icon, guideline, description, title. For example, if the guideline and
      // title are both absent, the third check breaks and only guideline is reported.
      id = R.id.buttonRetry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.noContentDescription;
      TextView noContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (noContentDescription == null) {
        break missingId;
      }

      id = R.id.noContentTitle;
      TextView noContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (noContentTitle == null) {
        break missingId;
      }

      return new LayoutNoContentBinding((ConstraintLayout) rootView, buttonRetry, errorIcon,
          guideline, noContentDescription, noContentTitle);
    }
    // Turns the id of the failed lookup into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
