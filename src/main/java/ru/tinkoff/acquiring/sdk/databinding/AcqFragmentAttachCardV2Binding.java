package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.CardDataInputView;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

/**
 * Uses the same button, toolbar and interceptor IDs as AcqFragmentAttachCardBinding. Card entry
 * here is a CardDataInputView at card_data_input rather than a fragment container, and there is no
 * status view.
 */
public final class AcqFragmentAttachCardV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderButton acqAttachBtnAttach;

  @NonNull
  public final Toolbar acqToolbar;

  @NonNull
  public final FrameLayout acqTouchInterceptor;

  @NonNull
  public final CardDataInputView cardDataInput;

  private AcqFragmentAttachCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderButton acqAttachBtnAttach, @NonNull Toolbar acqToolbar,
      @NonNull FrameLayout acqTouchInterceptor, @NonNull CardDataInputView cardDataInput) {
    this.rootView = rootView;
    this.acqAttachBtnAttach = acqAttachBtnAttach;
    this.acqToolbar = acqToolbar;
    this.acqTouchInterceptor = acqTouchInterceptor;
    this.cardDataInput = cardDataInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentAttachCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentAttachCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.acq_fragment_attach_card_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentAttachCardV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.acq_attach_btn_attach;
      LoaderButton acqAttachBtnAttach = ViewBindings.findChildViewById(rootView, id);
      if (acqAttachBtnAttach == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      id = R.id.acq_touch_interceptor;
      FrameLayout acqTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (acqTouchInterceptor == null) {
        break missingId;
      }

      id = R.id.card_data_input;
      CardDataInputView cardDataInput = ViewBindings.findChildViewById(rootView, id);
      if (cardDataInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AcqFragmentAttachCardV2Binding((ConstraintLayout) rootView, acqAttachBtnAttach,
          acqToolbar, acqTouchInterceptor, cardDataInput);
    }
    // Names the first missing ID. The order is button, toolbar, interceptor, then card input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
