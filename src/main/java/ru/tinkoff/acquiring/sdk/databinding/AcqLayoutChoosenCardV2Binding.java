/*
 * Wraps a card-choice layout whose root is a ConstraintLayout and whose CVC entry is an
 * AcqTextFieldView rather than a plain frame. Either inflate method creates the tree and hands its
 * root to bind, which resolves the change label, card text, logo and CVC field by id. bind then
 * fixes them in final fields. Callers then reach the views through those fields and the root
 * through getRoot.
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
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqLayoutChoosenCardV2Binding implements ViewBinding {
  /**
   * Kept as the ConstraintLayout cast in bind, so getRoot returns that type without a further cast
   * by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acqCardChange;

  @NonNull
  public final TextView acqCardChoosenItem;

  @NonNull
  public final ImageView acqCardChoosenItemLogo;

  @NonNull
  public final AcqTextFieldView cvcInput;

  private AcqLayoutChoosenCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acqCardChange, @NonNull TextView acqCardChoosenItem,
      @NonNull ImageView acqCardChoosenItemLogo, @NonNull AcqTextFieldView cvcInput) {
    this.rootView = rootView;
    this.acqCardChange = acqCardChange;
    this.acqCardChoosenItem = acqCardChoosenItem;
    this.acqCardChoosenItemLogo = acqCardChoosenItemLogo;
    this.cvcInput = cvcInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqLayoutChoosenCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqLayoutChoosenCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params without attaching;
    // attaching only happens through addView when attachToParent is true, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.acq_layout_choosen_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqLayoutChoosenCardV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first child not found, so only one absent
      // id is reported even when several are absent.
      id = R.id.acq_card_change;
      TextView acqCardChange = ViewBindings.findChildViewById(rootView, id);
      if (acqCardChange == null) {
        break missingId;
      }

      id = R.id.acq_card_choosen_item;
      TextView acqCardChoosenItem = ViewBindings.findChildViewById(rootView, id);
      if (acqCardChoosenItem == null) {
        break missingId;
      }

      id = R.id.acq_card_choosen_item_logo;
      ImageView acqCardChoosenItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (acqCardChoosenItemLogo == null) {
        break missingId;
      }

      id = R.id.cvc_input;
      // The lookup's generic result is cast on assignment, so a view with this id that is not an
      // AcqTextFieldView throws ClassCastException here instead of reaching the exception below.
      AcqTextFieldView cvcInput = ViewBindings.findChildViewById(rootView, id);
      if (cvcInput == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new AcqLayoutChoosenCardV2Binding((ConstraintLayout) rootView, acqCardChange,
          acqCardChoosenItem, acqCardChoosenItemLogo, cvcInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
