/*
 * Binds the recurrent payment layout: a card-pay sub-layout, its container, the form sheet, the
 * root and a status flipper. inflate creates R.layout.fragment_recurrent_payment and passes it to
 * bind, which checks each required id in order, wraps the card-pay include in
 * AcqCardPayComponentBinding, and throws a NullPointerException naming the first absent id. The
 * root view is exposed twice, through getRoot and acqRecurrentPayRoot.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LockableCoordinatorLayout;
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusViewFlipper;

public final class FragmentRecurrentPaymentBinding implements ViewBinding {
  @NonNull
  private final LockableCoordinatorLayout rootView;

  @NonNull
  public final AcqCardPayComponentBinding acqRecurrentFormPay;

  @NonNull
  public final FrameLayout acqRecurrentFormPayContainer;

  @NonNull
  public final LinearLayout acqRecurrentFormSheet;

  /**
   * Same instance as rootView; bind fills it by casting rather than by id lookup.
   */
  @NonNull
  public final LockableCoordinatorLayout acqRecurrentPayRoot;

  @NonNull
  public final StatusViewFlipper acqRecurrentStatusView;

  private FragmentRecurrentPaymentBinding(@NonNull LockableCoordinatorLayout rootView,
      @NonNull AcqCardPayComponentBinding acqRecurrentFormPay,
      @NonNull FrameLayout acqRecurrentFormPayContainer,
      @NonNull LinearLayout acqRecurrentFormSheet,
      @NonNull LockableCoordinatorLayout acqRecurrentPayRoot,
      @NonNull StatusViewFlipper acqRecurrentStatusView) {
    this.rootView = rootView;
    this.acqRecurrentFormPay = acqRecurrentFormPay;
    this.acqRecurrentFormPayContainer = acqRecurrentFormPayContainer;
    this.acqRecurrentFormSheet = acqRecurrentFormSheet;
    this.acqRecurrentPayRoot = acqRecurrentPayRoot;
    this.acqRecurrentStatusView = acqRecurrentStatusView;
  }

  @Override
  @NonNull
  public LockableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecurrentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurrentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout itself; when attachToParent is true
    // it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_recurrent_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurrentPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The card-pay block is an include: bind first finds its root as a plain View, then
      // delegates to AcqCardPayComponentBinding.bind, so a view missing inside the include
      // surfaces from that nested call instead of this method's error path.
      id = R.id.acq_recurrent_form_pay;
      View acqRecurrentFormPay = ViewBindings.findChildViewById(rootView, id);
      if (acqRecurrentFormPay == null) {
        break missingId;
      }
      AcqCardPayComponentBinding binding_acqRecurrentFormPay =
          AcqCardPayComponentBinding.bind(acqRecurrentFormPay);

      id = R.id.acq_recurrent_form_pay_container;
      FrameLayout acqRecurrentFormPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqRecurrentFormPayContainer == null) {
        break missingId;
      }

      id = R.id.acq_recurrent_form_sheet;
      LinearLayout acqRecurrentFormSheet = ViewBindings.findChildViewById(rootView, id);
      if (acqRecurrentFormSheet == null) {
        break missingId;
      }

      // No lookup here, so id keeps its previous value; only the cast can fail, with a
      // ClassCastException when the root is not a LockableCoordinatorLayout.
      LockableCoordinatorLayout acqRecurrentPayRoot = (LockableCoordinatorLayout) rootView;

      id = R.id.acq_recurrent_status_view;
      StatusViewFlipper acqRecurrentStatusView = ViewBindings.findChildViewById(rootView, id);
      if (acqRecurrentStatusView == null) {
        break missingId;
      }

      return new FragmentRecurrentPaymentBinding((LockableCoordinatorLayout) rootView,
          binding_acqRecurrentFormPay, acqRecurrentFormPayContainer, acqRecurrentFormSheet,
          acqRecurrentPayRoot, acqRecurrentStatusView);
    }
    // Reached only through a break; id then holds the last id assigned, e.g.
    // R.id.acq_recurrent_form_sheet if the pay block and container were found but the sheet was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
