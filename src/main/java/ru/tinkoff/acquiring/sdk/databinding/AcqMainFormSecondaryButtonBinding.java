/*
 * Wraps the secondary button layout, a ConstraintLayout holding a name, a subtitle, a type icon
 * and a navigation icon. Both inflate methods produce a root and pass it to bind. bind resolves
 * all four children by id in a fixed order, then stores them in final fields for callers to fill
 * in. The first child not found stops binding and raises a NullPointerException naming its
 * resource.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFormSecondaryButtonBinding implements ViewBinding {
  /**
   * The root as cast in bind; getRoot hands it out as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentSubtitle;

  @NonNull
  public final ImageView paymentTypeIcon;

  @NonNull
  public final ImageView paymentTypeNavIcon;

  private AcqMainFormSecondaryButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentName, @NonNull TextView paymentSubtitle,
      @NonNull ImageView paymentTypeIcon, @NonNull ImageView paymentTypeNavIcon) {
    this.rootView = rootView;
    this.paymentName = paymentName;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentTypeNavIcon = paymentTypeNavIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false, so the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by addView only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_main_form_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so the label block exits with id set to
      // whichever view was not found.
      id = R.id.paymentName;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.paymentSubtitle;
      TextView paymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitle == null) {
        break missingId;
      }

      id = R.id.paymentTypeIcon;
      ImageView paymentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeIcon == null) {
        break missingId;
      }

      // paymentTypeNavIcon is checked last: if only it is absent, the three earlier views are
      // found and discarded, and the message names paymentTypeNavIcon.
      id = R.id.paymentTypeNavIcon;
      ImageView paymentTypeNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeNavIcon == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new AcqMainFormSecondaryButtonBinding((ConstraintLayout) rootView, paymentName,
          paymentSubtitle, paymentTypeIcon, paymentTypeNavIcon);
    }
    // Reached only through a break, with id naming the one failed lookup, converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
