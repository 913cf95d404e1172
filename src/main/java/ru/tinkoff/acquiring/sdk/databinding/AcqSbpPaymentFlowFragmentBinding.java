/*
 * Wraps the acq_sbp_payment_flow_fragment layout, whose root is a FragmentContainerView. bind
 * checks the root for null and casts it, and that one object becomes both getRoot() and
 * mainContent; both inflate overloads end there.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqSbpPaymentFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mainContent;

  private AcqSbpPaymentFlowFragmentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqSbpPaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqSbpPaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root rather than parent comes back; when attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.acq_sbp_payment_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqSbpPaymentFlowFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainContent aliases rootView; a root of any other class makes this cast throw
    // ClassCastException.
    FragmentContainerView mainContent = (FragmentContainerView) rootView;

    return new AcqSbpPaymentFlowFragmentBinding((FragmentContainerView) rootView, mainContent);
  }
}
