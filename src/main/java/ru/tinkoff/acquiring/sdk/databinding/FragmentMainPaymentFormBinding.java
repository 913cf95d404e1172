/*
 * Holds typed references to the views of the main payment form layout, so a fragment can reach the
 * amount, description, card-pay block, buttons, loader and status flipper without repeated
 * lookups. Callers either use inflate, which inflates R.layout.fragment_main_payment_form and
 * hands the result to bind, or call bind on a view they inflated themselves. bind looks up each
 * required id in a fixed order and wraps included sub-layouts in their own binding classes. It
 * stops at the first id it cannot find and throws a NullPointerException naming that resource;
 * every field is final and set once by the private constructor.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LockableCoordinatorLayout;
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusViewFlipper;

public final class FragmentMainPaymentFormBinding implements ViewBinding {
  /**
   * Same object as acqMainFormRoot; getRoot returns it, and bind obtains it by casting the view
   * passed in.
   */
  @NonNull
  private final LockableCoordinatorLayout rootView;

  @NonNull
  public final ImageView acqIcMainFormGerb;

  /**
   * Binding for an included sub-layout rather than a View; the views inside it are reached through
   * this nested binding.
   */
  @NonNull
  public final AcqCardPayComponentBinding acqMainCardPay;

  @NonNull
  public final TextView acqMainFormAmount;

  @NonNull
  public final LinearLayout acqMainFormContent;

  @NonNull
  public final TextView acqMainFormDescription;

  @NonNull
  public final LinearLayout acqMainFormFlipper;

  @NonNull
  public final AcqMainFromShimmerBinding acqMainFormLoader;

  @NonNull
  public final AcqMainFormPrimaryButtonComponentBinding acqMainFormPrimaryButton;

  /**
   * Not looked up by id: bind casts the root view to this type, so this field and rootView always
   * refer to the same instance.
   */
  @NonNull
  public final LockableCoordinatorLayout acqMainFormRoot;

  @NonNull
  public final AcqMainFormSecondaryBlockBinding acqMainFormSecondaryButton;

  @NonNull
  public final NestedScrollView acqMainFormSheet;

  @NonNull
  public final StatusViewFlipper acqMainFormStatusView;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found and is non-null.
   */
  private FragmentMainPaymentFormBinding(@NonNull LockableCoordinatorLayout rootView,
      @NonNull ImageView acqIcMainFormGerb, @NonNull AcqCardPayComponentBinding acqMainCardPay,
      @NonNull TextView acqMainFormAmount, @NonNull LinearLayout acqMainFormContent,
      @NonNull TextView acqMainFormDescription, @NonNull LinearLayout acqMainFormFlipper,
      @NonNull AcqMainFromShimmerBinding acqMainFormLoader,
      @NonNull AcqMainFormPrimaryButtonComponentBinding acqMainFormPrimaryButton,
      @NonNull LockableCoordinatorLayout acqMainFormRoot,
      @NonNull AcqMainFormSecondaryBlockBinding acqMainFormSecondaryButton,
      @NonNull NestedScrollView acqMainFormSheet, @NonNull StatusViewFlipper acqMainFormStatusView) {
    this.rootView = rootView;
    this.acqIcMainFormGerb = acqIcMainFormGerb;
    this.acqMainCardPay = acqMainCardPay;
    this.acqMainFormAmount = acqMainFormAmount;
    this.acqMainFormContent = acqMainFormContent;
    this.acqMainFormDescription = acqMainFormDescription;
    this.acqMainFormFlipper = acqMainFormFlipper;
    this.acqMainFormLoader = acqMainFormLoader;
    this.acqMainFormPrimaryButton = acqMainFormPrimaryButton;
    this.acqMainFormRoot = acqMainFormRoot;
    this.acqMainFormSecondaryButton = acqMainFormSecondaryButton;
    this.acqMainFormSheet = acqMainFormSheet;
    this.acqMainFormStatusView = acqMainFormStatusView;
  }

  @Override
  @NonNull
  public LockableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; attaching is done by hand below, which
    // keeps the returned root equal to the inflated layout rather than the parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_payment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the root of an inflated fragment_main_payment_form layout, which must be a
   * LockableCoordinatorLayout; otherwise the cast fails with a ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public static FragmentMainPaymentFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the same error path with break; id is
    // updated before each lookup, so on a break it still holds the id that was not found.
    missingId: {
      id = R.id.acq_ic_main_form_gerb;
      ImageView acqIcMainFormGerb = ViewBindings.findChildViewById(rootView, id);
      if (acqIcMainFormGerb == null) {
        break missingId;
      }

      // Included layouts are found as a plain View and then handed to their binding's bind, which
      // checks that sub-layout's own views and may throw its own missing-view error.
      id = R.id.acq_main_card_pay;
      View acqMainCardPay = ViewBindings.findChildViewById(rootView, id);
      if (acqMainCardPay == null) {
        break missingId;
      }
      AcqCardPayComponentBinding binding_acqMainCardPay =
          AcqCardPayComponentBinding.bind(acqMainCardPay);

      id = R.id.acq_main_form_amount;
      TextView acqMainFormAmount = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormAmount == null) {
        break missingId;
      }

      id = R.id.acq_main_form_content;
      LinearLayout acqMainFormContent = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormContent == null) {
        break missingId;
      }

      id = R.id.acq_main_form_description;
      TextView acqMainFormDescription = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormDescription == null) {
        break missingId;
      }

      id = R.id.acq_main_form_flipper;
      LinearLayout acqMainFormFlipper = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormFlipper == null) {
        break missingId;
      }

      id = R.id.acq_main_form_loader;
      View acqMainFormLoader = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormLoader == null) {
        break missingId;
      }
      AcqMainFromShimmerBinding binding_acqMainFormLoader =
          AcqMainFromShimmerBinding.bind(acqMainFormLoader);

      id = R.id.acq_main_form_primary_button;
      View acqMainFormPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormPrimaryButton == null) {
        break missingId;
      }
      AcqMainFormPrimaryButtonComponentBinding binding_acqMainFormPrimaryButton =
          AcqMainFormPrimaryButtonComponentBinding.bind(acqMainFormPrimaryButton);

      // Taken by cast instead of a lookup, so id is left unchanged here; only the cast itself can
      // fail at this step.
      LockableCoordinatorLayout acqMainFormRoot = (LockableCoordinatorLayout) rootView;

      id = R.id.acq_main_form_secondary_button;
      View acqMainFormSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormSecondaryButton == null) {
        break missingId;
      }
      AcqMainFormSecondaryBlockBinding binding_acqMainFormSecondaryButton =
          AcqMainFormSecondaryBlockBinding.bind(acqMainFormSecondaryButton);

      id = R.id.acq_main_form_sheet;
      NestedScrollView acqMainFormSheet = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormSheet == null) {
        break missingId;
      }

      id = R.id.acq_main_form_status_view;
      StatusViewFlipper acqMainFormStatusView = ViewBindings.findChildViewById(rootView, id);
      if (acqMainFormStatusView == null) {
        break missingId;
      }

      return new FragmentMainPaymentFormBinding((LockableCoordinatorLayout) rootView,
          acqIcMainFormGerb, binding_acqMainCardPay, acqMainFormAmount, acqMainFormContent,
          acqMainFormDescription, acqMainFormFlipper, binding_acqMainFormLoader,
          binding_acqMainFormPrimaryButton, acqMainFormRoot, binding_acqMainFormSecondaryButton,
          acqMainFormSheet, acqMainFormStatusView);
    }
    // Reports the first missing view by resource name: if acq_main_form_amount were absent, the
    // checks before it would pass, id would equal R.id.acq_main_form_amount at the break, and the
    // message would end with a name of the form package:id/acq_main_form_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
