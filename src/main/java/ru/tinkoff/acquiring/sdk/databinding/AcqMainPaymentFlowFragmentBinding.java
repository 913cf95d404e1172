/*
 * Wraps the acq_main_payment_flow_fragment layout, whose root is itself a FragmentContainerView,
 * so bind needs no child lookups. The same object is exposed twice, through getRoot() and as
 * mainContent, and both inflate overloads pass their result to bind.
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

public final class AcqMainPaymentFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mainContent;

  private AcqMainPaymentFlowFragmentBinding(@NonNull FragmentContainerView rootView,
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
  public static AcqMainPaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainPaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root itself comes back; when attachToParent is true
    // it is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.acq_main_payment_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainPaymentFlowFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same instance as rootView; the cast throws ClassCastException if the view is not a
    // FragmentContainerView.
    FragmentContainerView mainContent = (FragmentContainerView) rootView;

    return new AcqMainPaymentFlowFragmentBinding((FragmentContainerView) rootView, mainContent);
  }
}
