/*
 * Binds a layout whose only element is a FragmentContainerView, so there are no child views to
 * look up and no missing-ID path. bind casts the given view once and stores it both as the root
 * and as mainContent.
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

public final class AcqYandexPaymentFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mainContent;

  private AcqYandexPaymentFlowFragmentBinding(@NonNull FragmentContainerView rootView,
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
  public static AcqYandexPaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqYandexPaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_yandex_payment_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqYandexPaymentFlowFragmentBinding bind(@NonNull View rootView) {
    // A null view fails here with an exception naming "rootView"; a non-null view of another type
    // fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainContent and rootView are the same object, so a fragment placed in mainContent lives
    // directly in the root.
    FragmentContainerView mainContent = (FragmentContainerView) rootView;

    return new AcqYandexPaymentFlowFragmentBinding((FragmentContainerView) rootView, mainContent);
  }
}
