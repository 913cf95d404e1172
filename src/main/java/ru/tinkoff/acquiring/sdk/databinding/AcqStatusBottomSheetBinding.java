/*
 * Binds the status bottom sheet layout, a CoordinatorLayout that contains a FrameLayout sheet and
 * a StatusViewFlipper holding the payment result content. Both inflate methods go through bind
 * after a detached inflate. bind finds the sheet first and the flipper second, and either one
 * being absent ends in a NullPointerException naming its ID.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusViewFlipper;

/** View binding class for {@link R.layout#acq_status_bottom_sheet}. */
public final class AcqStatusBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /** StatusView placeholder. */
  @NonNull
  public final FrameLayout acqBottomSheet;

  /** View with content for displaying success/failed payments status. */
  @NonNull
  public final StatusViewFlipper acqStatusView;

  private AcqStatusBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout acqBottomSheet, @NonNull StatusViewFlipper acqStatusView) {
    this.rootView = rootView;
    this.acqBottomSheet = acqBottomSheet;
    this.acqStatusView = acqStatusView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached in every case, with parent only supplying layout
    // parameters. The single-argument inflate passes null for parent and false for attaching.
    View root = inflater.inflate(R.layout.acq_status_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqStatusBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its ID.
    int id;
    missingId: {
      // The sheet is looked up before the status view, so when both are missing the reported ID is
      // acq_bottom_sheet.
      id = R.id.acq_bottom_sheet;
      FrameLayout acqBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (acqBottomSheet == null) {
        break missingId;
      }

      id = R.id.acq_status_view;
      StatusViewFlipper acqStatusView = ViewBindings.findChildViewById(rootView, id);
      if (acqStatusView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout to match getRoot's return type. A different root
      // type throws ClassCastException.
      return new AcqStatusBottomSheetBinding((CoordinatorLayout) rootView, acqBottomSheet,
          acqStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
