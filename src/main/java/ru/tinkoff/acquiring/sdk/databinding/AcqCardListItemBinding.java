package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/**
 * Holds the views of one card list row. Once bind returns, every field is non-null, because a
 * missing view throws instead of leaving a null field.
 */
public final class AcqCardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqCardListItemChoose;

  @NonNull
  public final ImageView acqCardListItemDelete;

  @NonNull
  public final ImageView acqCardListItemLogo;

  @NonNull
  public final TextView acqCardListItemMaskedName;

  private AcqCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqCardListItemChoose, @NonNull ImageView acqCardListItemDelete,
      @NonNull ImageView acqCardListItemLogo, @NonNull TextView acqCardListItemMaskedName) {
    this.rootView = rootView;
    this.acqCardListItemChoose = acqCardListItemChoose;
    this.acqCardListItemDelete = acqCardListItemDelete;
    this.acqCardListItemLogo = acqCardListItemLogo;
    this.acqCardListItemMaskedName = acqCardListItemMaskedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row: no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. If it were, it would return the parent, and
    // bind would then search the wrong view tree. A non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.acq_card_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.acq_card_list_item_choose;
      ImageView acqCardListItemChoose = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemChoose == null) {
        break missingId;
      }

      id = R.id.acq_card_list_item_delete;
      ImageView acqCardListItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemDelete == null) {
        break missingId;
      }

      id = R.id.acq_card_list_item_logo;
      ImageView acqCardListItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemLogo == null) {
        break missingId;
      }

      id = R.id.acq_card_list_item_masked_name;
      TextView acqCardListItemMaskedName = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemMaskedName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AcqCardListItemBinding((LinearLayout) rootView, acqCardListItemChoose,
          acqCardListItemDelete, acqCardListItemLogo, acqCardListItemMaskedName);
    }
    // id still holds the first ID that was not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
