/*
 * Wraps the acq_fragment_payment_by_new_card layout in typed final fields: a ConstraintLayout root
 * with a LoaderButton, a content LinearLayout, a SwitchCompat, a Toolbar, an EmailInputView and a
 * CardDataInputView. The inflate overloads create the view tree and hand it to bind. bind resolves
 * each child by id in a fixed sequence and stops at the first one that is absent by throwing
 * NullPointerException with that id's resource name. A returned instance therefore has every field
 * set and non-null, and the fields stay fixed for the life of the object.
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
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.CardDataInputView;
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.EmailInputView;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentPaymentByNewCardBinding implements ViewBinding {
  /**
   * getRoot returns this field, and acqPaymentByCardRoot refers to the same view, because bind
   * supplies the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final CardDataInputView newCardDataInput;

  /**
   * The constructor is reached only from bind, after every view passed in has been found.
   */
  private AcqFragmentPaymentByNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderButton acqPayBtn, @NonNull LinearLayout acqPayByCardContentWrapper,
      @NonNull ConstraintLayout acqPaymentByCardRoot,
      @NonNull SwitchCompat acqSendReceiptSwitch, @NonNull Toolbar acqToolbar,
      @NonNull EmailInputView emailInput, @NonNull CardDataInputView newCardDataInput) {
    this.rootView = rootView;
    this.acqPayBtn = acqPayBtn;
    this.acqPayByCardContentWrapper = acqPayByCardContentWrapper;
    this.acqPaymentByCardRoot = acqPaymentByCardRoot;
    this.acqSendReceiptSwitch = acqSendReceiptSwitch;
    this.acqToolbar = acqToolbar;
    this.emailInput = emailInput;
    this.newCardDataInput = newCardDataInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentByNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and false, so the view is neither attached nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentByNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so it can build matching layout params; attaching is
    // done separately and only when requested.
    View root = inflater.inflate(R.layout.acq_fragment_payment_by_new_card, parent, false);
    // Calling with true and a null parent throws, because addView is invoked on parent with no
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentByNewCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first failed lookup ends the search. For example, if acq_send_receipt_switch is
      // missing, the three later lookups never run.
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

      // This field is the root view cast to ConstraintLayout and has no id lookup, so any other
      // root type throws ClassCastException, not the missing-view exception.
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

      // This is the last required child; once it is found, construction cannot fail.
      id = R.id.new_card_data_input;
      CardDataInputView newCardDataInput = ViewBindings.findChildViewById(rootView, id);
      if (newCardDataInput == null) {
        break missingId;
      }

      return new AcqFragmentPaymentByNewCardBinding((ConstraintLayout) rootView, acqPayBtn,
          acqPayByCardContentWrapper, acqPaymentByCardRoot, acqSendReceiptSwitch, acqToolbar,
          emailInput, newCardDataInput);
    }
    // The id variable keeps whichever id was assigned last before the break, so the message names
    // the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
