/*
 * Binds the Mir Pay fragment layout, exposing its form sheet container and status flipper as typed
 * fields. inflate creates the layout and defers to bind, which resolves the two required ids in
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentMirPayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout acqMirPayFormSheet;

  @NonNull
  public final StatusViewFlipper acqMirPayStatusView;

  private FragmentMirPayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout acqMirPayFormSheet, @NonNull StatusViewFlipper acqMirPayStatusView) {
    this.rootView = rootView;
    this.acqMirPayFormSheet = acqMirPayFormSheet;
    this.acqMirPayStatusView = acqMirPayStatusView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mir_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so the error path after the block names the exact view that was
    // missing, for example acq_mir_pay_status_view when only the form sheet is present.
    missingId: {
      id = R.id.acq_mir_pay_form_sheet;
      FrameLayout acqMirPayFormSheet = ViewBindings.findChildViewById(rootView, id);
      if (acqMirPayFormSheet == null) {
        break missingId;
      }

      id = R.id.acq_mir_pay_status_view;
      StatusViewFlipper acqMirPayStatusView = ViewBindings.findChildViewById(rootView, id);
      if (acqMirPayStatusView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CoordinatorLayout fails with
      // ClassCastException.
      return new FragmentMirPayBinding((CoordinatorLayout) rootView, acqMirPayFormSheet,
          acqMirPayStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
