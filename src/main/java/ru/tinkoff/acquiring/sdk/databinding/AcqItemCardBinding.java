/*
 * Binds the acq_item_card layout, a LinearLayout root that holds one EditCard. The inflate
 * overloads create the view and then call bind, which returns an instance whose acqEditCard is
 * non-null or throws naming acq_edit_card.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.EditCard;

public final class AcqItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditCard acqEditCard;

  private AcqItemCardBinding(@NonNull LinearLayout rootView, @NonNull EditCard acqEditCard) {
    this.rootView = rootView;
    this.acqEditCard = acqEditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the root; attaching waits for the check below.
    View root = inflater.inflate(R.layout.acq_item_card, parent, false);
    // A true flag with a null parent fails, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqItemCardBinding bind(@NonNull View rootView) {
    int id;
    // acq_edit_card is the single required child, so it is the only id this block can report as
    // missing.
    missingId: {
      id = R.id.acq_edit_card;
      EditCard acqEditCard = ViewBindings.findChildViewById(rootView, id);
      if (acqEditCard == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new AcqItemCardBinding((LinearLayout) rootView, acqEditCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
