/*
 * Wraps the acq_recurrent_payment_flow_fragment layout, which consists of a FragmentContainerView
 * root. Because the container is the root, bind performs only a null check and a cast, and the
 * single object is exposed both through getRoot() and as mainContent.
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

public final class AcqRecurrentPaymentFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mainContent;

  private AcqRecurrentPaymentFlowFragmentBinding(@NonNull FragmentContainerView rootView,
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
  public static AcqRecurrentPaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqRecurrentPaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root only when attachToRoot is false, which is why attaching
    // is done by hand afterwards; that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.acq_recurrent_payment_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqRecurrentPaymentFlowFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed; this cast throws ClassCastException when the given root is not a
    // FragmentContainerView.
    FragmentContainerView mainContent = (FragmentContainerView) rootView;

    return new AcqRecurrentPaymentFlowFragmentBinding((FragmentContainerView) rootView, mainContent);
  }
}
