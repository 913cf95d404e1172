package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

/**
 * Binding for the receipt switch and the email field. Both must be present for bind to succeed.
 */
public final class AcqEmailComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat acqSendReceiptSwitch;

  @NonNull
  public final AcqTextFieldView emailInput;

  private AcqEmailComponentBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat acqSendReceiptSwitch, @NonNull AcqTextFieldView emailInput) {
    this.rootView = rootView;
    this.acqSendReceiptSwitch = acqSendReceiptSwitch;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqEmailComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqEmailComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is this layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.acq_email_component, parent, false);
    if (attachToParent) {
      // parent must be non-null here. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqEmailComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.acq_send_receipt_switch;
      SwitchCompat acqSendReceiptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acqSendReceiptSwitch == null) {
        break missingId;
      }

      id = R.id.email_input;
      AcqTextFieldView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AcqEmailComponentBinding((LinearLayout) rootView, acqSendReceiptSwitch,
          emailInput);
    }
    // Names the first missing view. The switch is checked before the email field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
