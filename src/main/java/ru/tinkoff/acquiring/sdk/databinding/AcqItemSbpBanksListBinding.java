/*
 * Binds one row of the acq_item_sbp_banks_list layout: a RelativeLayout root with two ImageViews
 * and a TextView. The inflate overloads create the row and pass it to bind. bind looks up the
 * three children in a fixed order and either returns an instance with all of them set or throws
 * naming the first id it did not find. The fields are final and non-null, so code that fills a row
 * can keep this object and skip repeated lookups.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqItemSbpBanksListBinding implements ViewBinding {
  /**
   * getRoot returns this field: the inflated view cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView acqItemSbpBankCheckmark;

  @NonNull
  public final ImageView acqItemSbpBankLogo;

  @NonNull
  public final TextView acqItemSbpBankNumber;

  private AcqItemSbpBanksListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView acqItemSbpBankCheckmark, @NonNull ImageView acqItemSbpBankLogo,
      @NonNull TextView acqItemSbpBankNumber) {
    this.rootView = rootView;
    this.acqItemSbpBankCheckmark = acqItemSbpBankCheckmark;
    this.acqItemSbpBankLogo = acqItemSbpBankLogo;
    this.acqItemSbpBankNumber = acqItemSbpBankNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqItemSbpBanksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqItemSbpBanksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets layout params matching it; it is attached below
    // only if requested.
    View root = inflater.inflate(R.layout.acq_item_sbp_banks_list, parent, false);
    // This flag must be false when parent is null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqItemSbpBanksListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the message: if both the checkmark and the number are absent, the
      // exception names acq_item_sbp_bank_checkmark.
      id = R.id.acq_item_sbp_bank_checkmark;
      ImageView acqItemSbpBankCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (acqItemSbpBankCheckmark == null) {
        break missingId;
      }

      id = R.id.acq_item_sbp_bank_logo;
      ImageView acqItemSbpBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (acqItemSbpBankLogo == null) {
        break missingId;
      }

      id = R.id.acq_item_sbp_bank_number;
      TextView acqItemSbpBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (acqItemSbpBankNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // children have been found.
      return new AcqItemSbpBanksListBinding((RelativeLayout) rootView, acqItemSbpBankCheckmark,
          acqItemSbpBankLogo, acqItemSbpBankNumber);
    }
    // id keeps the value set just before the failed lookup, and getResourceName converts it to the
    // package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
