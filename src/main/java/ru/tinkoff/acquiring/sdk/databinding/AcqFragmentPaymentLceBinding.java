/*
 * Binds the acq_fragment_payment_lce layout, whose root is a ViewFlipper with three subtrees bound
 * by their own classes: failure, progress and success. inflate builds the tree and calls bind.
 * bind finds each subtree by ID under the root, then delegates to that subtree's bind. Each nested
 * lookup is confined to its own subtree, so the title IDs shared by the failure and success
 * layouts resolve to the correct view in each. The flipper itself is exposed both as getRoot and
 * as acqFragmentPaymentLce.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqFragmentPaymentLceBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final AcqFragmentPaymentFailureBinding acqFragmentPaymentFailure;

  /**
   * The same object as rootView, since bind obtains it by casting the root.
   */
  @NonNull
  public final ViewFlipper acqFragmentPaymentLce;

  @NonNull
  public final AcqFragmentPaymentProgressBinding acqFragmentPaymentProgress;

  @NonNull
  public final AcqFragmentPaymentSuccessBinding acqFragmentPaymentSuccess;

  private AcqFragmentPaymentLceBinding(@NonNull ViewFlipper rootView,
      @NonNull AcqFragmentPaymentFailureBinding acqFragmentPaymentFailure,
      @NonNull ViewFlipper acqFragmentPaymentLce,
      @NonNull AcqFragmentPaymentProgressBinding acqFragmentPaymentProgress,
      @NonNull AcqFragmentPaymentSuccessBinding acqFragmentPaymentSuccess) {
    this.rootView = rootView;
    this.acqFragmentPaymentFailure = acqFragmentPaymentFailure;
    this.acqFragmentPaymentLce = acqFragmentPaymentLce;
    this.acqFragmentPaymentProgress = acqFragmentPaymentProgress;
    this.acqFragmentPaymentSuccess = acqFragmentPaymentSuccess;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. attachToParent true then adds the view,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.acq_fragment_payment_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentLceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Subtrees are resolved in the order failure, progress, success, and each is fully bound
    // before the next lookup. A fault deep inside the failure layout therefore surfaces before the
    // progress or success subtree is even checked.
    missingId: {
      id = R.id.acq_fragment_payment_failure;
      View acqFragmentPaymentFailure = ViewBindings.findChildViewById(rootView, id);
      if (acqFragmentPaymentFailure == null) {
        break missingId;
      }
      // Because this bind receives only the failure subtree, its lookups of
      // acq_commonsheet_title_img and acq_commonsheet_title_text cannot pick up the same-named
      // views inside the success subtree.
      AcqFragmentPaymentFailureBinding binding_acqFragmentPaymentFailure = AcqFragmentPaymentFailureBinding.bind(acqFragmentPaymentFailure);

      // Cast without a check. A root that is not a ViewFlipper throws ClassCastException here,
      // after the failure subtree has already been bound.
      ViewFlipper acqFragmentPaymentLce = (ViewFlipper) rootView;

      id = R.id.acq_fragment_payment_progress;
      View acqFragmentPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (acqFragmentPaymentProgress == null) {
        break missingId;
      }
      AcqFragmentPaymentProgressBinding binding_acqFragmentPaymentProgress = AcqFragmentPaymentProgressBinding.bind(acqFragmentPaymentProgress);

      id = R.id.acq_fragment_payment_success;
      View acqFragmentPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (acqFragmentPaymentSuccess == null) {
        break missingId;
      }
      AcqFragmentPaymentSuccessBinding binding_acqFragmentPaymentSuccess = AcqFragmentPaymentSuccessBinding.bind(acqFragmentPaymentSuccess);

      return new AcqFragmentPaymentLceBinding((ViewFlipper) rootView,
          binding_acqFragmentPaymentFailure, acqFragmentPaymentLce,
          binding_acqFragmentPaymentProgress, binding_acqFragmentPaymentSuccess);
    }
    // id still holds the ID of the subtree that was missing, because nested failures throw from
    // their own bind and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
