/*
 * Wraps the acq_fragment_payment_by_chosen_card layout in typed final fields: a ConstraintLayout
 * root that holds a ChosenCardView, a LoaderButton, a content LinearLayout, a SwitchCompat, a
 * Toolbar and an EmailInputView. Both inflate overloads build the view tree and then call bind.
 * bind looks up each child by id once, in a fixed order, and either returns a complete instance or
 * throws with the name of the first id it could not find. Once bind has returned, every public
 * field is non-null and never reassigned, so callers read the fields instead of repeating lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.ChosenCardView;
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.EmailInputView;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentPaymentByChosenCardBinding implements ViewBinding {
  /**
   * This is the same object as acqPaymentByCardRoot, because bind passes the cast root view for
   * both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChosenCardView acqChosenCard;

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

  @NonNull
  public final EmailInputView emailInput;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument was found.
   */
  private AcqFragmentPaymentByChosenCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChosenCardView acqChosenCard, @NonNull LoaderButton acqPayBtn,
      @NonNull LinearLayout acqPayByCardContentWrapper,
      @NonNull ConstraintLayout acqPaymentByCardRoot,
      @NonNull SwitchCompat acqSendReceiptSwitch, @NonNull Toolbar acqToolbar,
      @NonNull EmailInputView emailInput) {
    this.rootView = rootView;
    this.acqChosenCard = acqChosenCard;
    this.acqPayBtn = acqPayBtn;
    this.acqPayByCardContentWrapper = acqPayByCardContentWrapper;
    this.acqPaymentByCardRoot = acqPaymentByCardRoot;
    this.acqSendReceiptSwitch = acqSendReceiptSwitch;
    this.acqToolbar = acqToolbar;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentByChosenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means no layout params are built from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentByChosenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params that suit that parent's
    // type, and leaves the attaching to the check below.
    View root = inflater.inflate(R.layout.acq_fragment_payment_by_chosen_card, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentByChosenCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in this order, so if both acq_chosen_card and acq_toolbar are absent,
      // the exception names acq_chosen_card.
      id = R.id.acq_chosen_card;
      ChosenCardView acqChosenCard = ViewBindings.findChildViewById(rootView, id);
      if (acqChosenCard == null) {
        break missingId;
      }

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

      // The root itself fills this field and is never searched for, so a root that is not a
      // ConstraintLayout fails with ClassCastException here even when every child exists.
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

      id = R.id.email_input;
      EmailInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      return new AcqFragmentPaymentByChosenCardBinding((ConstraintLayout) rootView, acqChosenCard,
          acqPayBtn, acqPayByCardContentWrapper, acqPaymentByCardRoot, acqSendReceiptSwitch,
          acqToolbar, emailInput);
    }
    // Only a break reaches this line. id still holds the value set just before the failed lookup,
    // and getResourceName expands it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
