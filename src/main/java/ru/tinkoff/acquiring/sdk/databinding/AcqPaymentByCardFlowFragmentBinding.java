/*
 * Wraps the acq_payment_by_card_flow_fragment layout, whose only view is its FragmentContainerView
 * root. That root is returned by getRoot() and also published as mainContent, one object under two
 * names; inflate creates the view and bind only checks and casts it.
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

public final class AcqPaymentByCardFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mainContent;

  private AcqPaymentByCardFlowFragmentBinding(@NonNull FragmentContainerView rootView,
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
  public static AcqPaymentByCardFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqPaymentByCardFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root rather than parent;
    // adding to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_payment_by_card_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqPaymentByCardFlowFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the container; a root of any other class makes this
    // cast throw ClassCastException.
    FragmentContainerView mainContent = (FragmentContainerView) rootView;

    return new AcqPaymentByCardFlowFragmentBinding((FragmentContainerView) rootView, mainContent);
  }
}
