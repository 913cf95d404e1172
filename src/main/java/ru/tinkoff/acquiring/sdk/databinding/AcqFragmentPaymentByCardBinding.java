/*
 * Binds the acq_fragment_payment_by_card layout: a ConstraintLayout root holding an included
 * chosen-card layout, a LoaderButton, a LinearLayout wrapper, a SwitchCompat, a Toolbar and two
 * FragmentContainerViews. inflate creates the layout and passes it to bind, which checks children
 * in a fixed order and reports the first absent id. The root is stored twice, as rootView and
 * acqPaymentByCardRoot.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentPaymentByCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the included layout, not a View; its child views are reached through this object.
   */
  @NonNull
  public final AcqLayoutChoosenCardBinding acqChosenCard;

  @NonNull
  public final LoaderButton acqPayBtn;

  @NonNull
  public final LinearLayout acqPayByCardContentWrapper;

  @NonNull
  public final ConstraintLayout acqPaymentByCardRoot;

  @NonNull
  public final SwitchCompat acqSendReceiptSwitch;

  @NonNull
  public final Toolbar acqToolbar;

  /**
   * Only the container view; this binding holds no reference to any fragment hosted in it, and the
   * same holds for fragmentEmailInput.
   */
  @NonNull
  public final FragmentContainerView fragmentCardDataInput;

  @NonNull
  public final FragmentContainerView fragmentEmailInput;

  private AcqFragmentPaymentByCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AcqLayoutChoosenCardBinding acqChosenCard, @NonNull LoaderButton acqPayBtn,
      @NonNull LinearLayout acqPayByCardContentWrapper,
      @NonNull ConstraintLayout acqPaymentByCardRoot,
      @NonNull SwitchCompat acqSendReceiptSwitch, @NonNull Toolbar acqToolbar,
      @NonNull FragmentContainerView fragmentCardDataInput,
      @NonNull FragmentContainerView fragmentEmailInput) {
    this.rootView = rootView;
    this.acqChosenCard = acqChosenCard;
    this.acqPayBtn = acqPayBtn;
    this.acqPayByCardContentWrapper = acqPayByCardContentWrapper;
    this.acqPaymentByCardRoot = acqPaymentByCardRoot;
    this.acqSendReceiptSwitch = acqSendReceiptSwitch;
    this.acqToolbar = acqToolbar;
    this.fragmentCardDataInput = fragmentCardDataInput;
    this.fragmentEmailInput = fragmentEmailInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentByCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentByCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the layout root; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.acq_fragment_payment_by_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentByCardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to report its id below.
    int id;
    missingId: {
      // acq_chosen_card is looked up first, so if it and acq_toolbar are both absent the message
      // names acq_chosen_card.
      id = R.id.acq_chosen_card;
      View acqChosenCard = ViewBindings.findChildViewById(rootView, id);
      if (acqChosenCard == null) {
        break missingId;
      }
      // Its nested bind runs before the pay button lookup and receives only the included
      // container.
      AcqLayoutChoosenCardBinding binding_acqChosenCard = AcqLayoutChoosenCardBinding.bind(acqChosenCard);

      id = R.id.acq_pay_btn;
      LoaderButton acqPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (acqPayBtn == null) {
        break missingId;
      }

      id = R.id.acq_pay_by_card_content_wrapper;
      LinearLayout acqPayByCardContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (acqPayByCardContentWrapper == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it is identical to rootView; the cast runs
      // before acq_send_receipt_switch is searched, so a root of another type throws
      // ClassCastException before the later lookups.
      ConstraintLayout acqPaymentByCardRoot = (ConstraintLayout) rootView;

      id = R.id.acq_send_receipt_switch;
      SwitchCompat acqSendReceiptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acqSendReceiptSwitch == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_card_data_input;
      FragmentContainerView fragmentCardDataInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDataInput == null) {
        break missingId;
      }

      id = R.id.fragment_email_input;
      FragmentContainerView fragmentEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailInput == null) {
        break missingId;
      }

      return new AcqFragmentPaymentByCardBinding((ConstraintLayout) rootView, binding_acqChosenCard,
          acqPayBtn, acqPayByCardContentWrapper, acqPaymentByCardRoot, acqSendReceiptSwitch,
          acqToolbar, fragmentCardDataInput, fragmentEmailInput);
    }
    // id holds the identifier of the failed lookup, turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
