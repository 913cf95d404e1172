package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusViewFlipper;

/**
 * All six views are required. A layout lacking any one of them makes bind throw rather than return
 * a partial binding.
 */
public final class AcqFragmentAttachCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderButton acqAttachBtnAttach;

  @NonNull
  public final StatusViewFlipper acqAttachCardStatusView;

  @NonNull
  public final FrameLayout acqAttachCardStatusViewWrapper;

  @NonNull
  public final Toolbar acqToolbar;

  @NonNull
  public final FrameLayout acqTouchInterceptor;

  @NonNull
  public final FragmentContainerView fragmentCardDataInput;

  private AcqFragmentAttachCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderButton acqAttachBtnAttach,
      @NonNull StatusViewFlipper acqAttachCardStatusView,
      @NonNull FrameLayout acqAttachCardStatusViewWrapper, @NonNull Toolbar acqToolbar,
      @NonNull FrameLayout acqTouchInterceptor,
      @NonNull FragmentContainerView fragmentCardDataInput) {
    this.rootView = rootView;
    this.acqAttachBtnAttach = acqAttachBtnAttach;
    this.acqAttachCardStatusView = acqAttachCardStatusView;
    this.acqAttachCardStatusViewWrapper = acqAttachCardStatusViewWrapper;
    this.acqToolbar = acqToolbar;
    this.acqTouchInterceptor = acqTouchInterceptor;
    this.fragmentCardDataInput = fragmentCardDataInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentAttachCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentAttachCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so root is this layout's own ConstraintLayout and bind
    // searches the right tree. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.acq_fragment_attach_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentAttachCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.acq_attach_btn_attach;
      LoaderButton acqAttachBtnAttach = ViewBindings.findChildViewById(rootView, id);
      if (acqAttachBtnAttach == null) {
        break missingId;
      }

      id = R.id.acq_attach_card_status_view;
      StatusViewFlipper acqAttachCardStatusView = ViewBindings.findChildViewById(rootView, id);
      if (acqAttachCardStatusView == null) {
        break missingId;
      }

      id = R.id.acq_attach_card_status_view_wrapper;
      FrameLayout acqAttachCardStatusViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (acqAttachCardStatusViewWrapper == null) {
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

      id = R.id.fragment_card_data_input;
      // Only the container view is located here. Whatever fragment it hosts is not touched by
      // bind.
      FragmentContainerView fragmentCardDataInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDataInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AcqFragmentAttachCardBinding((ConstraintLayout) rootView, acqAttachBtnAttach,
          acqAttachCardStatusView, acqAttachCardStatusViewWrapper, acqToolbar, acqTouchInterceptor,
          fragmentCardDataInput);
    }
    // Reports the first missing view in check order: button, status view, wrapper, toolbar,
    // interceptor, then the fragment container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
