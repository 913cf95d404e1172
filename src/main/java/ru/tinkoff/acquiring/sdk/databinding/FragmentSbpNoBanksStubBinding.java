/*
 * Binds R.layout.fragment_sbp_no_banks_stub, giving typed access to its two LoaderButtons, a form
 * sheet container, a status flipper and a toolbar. inflate builds the layout and calls bind; bind
 * checks all five ids in a fixed order and throws a NullPointerException naming the first that is
 * absent. The root LinearLayout is held privately and returned by getRoot.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusViewFlipper;

public final class FragmentSbpNoBanksStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonDetails;

  @NonNull
  public final LoaderButton acqButtonOk;

  /**
   * Resolved from R.id.acq_mir_pay_form_sheet, the same id constant FragmentMirPayBinding looks
   * up; each binding searches only under the root it is given, so the shared id does not mix the
   * two layouts.
   */
  @NonNull
  public final FrameLayout acqMirPayFormSheet;

  @NonNull
  public final StatusViewFlipper acqMirPayStatusView;

  @NonNull
  public final Toolbar acqToolbar;

  private FragmentSbpNoBanksStubBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonDetails, @NonNull LoaderButton acqButtonOk,
      @NonNull FrameLayout acqMirPayFormSheet, @NonNull StatusViewFlipper acqMirPayStatusView,
      @NonNull Toolbar acqToolbar) {
    this.rootView = rootView;
    this.acqButtonDetails = acqButtonDetails;
    this.acqButtonOk = acqButtonOk;
    this.acqMirPayFormSheet = acqMirPayFormSheet;
    this.acqMirPayStatusView = acqMirPayStatusView;
    this.acqToolbar = acqToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpNoBanksStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpNoBanksStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the manual addView below runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sbp_no_banks_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpNoBanksStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the view just missed,
    // e.g. R.id.acq_toolbar if only the toolbar is absent.
    missingId: {
      id = R.id.acq_button_details;
      LoaderButton acqButtonDetails = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonDetails == null) {
        break missingId;
      }

      id = R.id.acq_button_ok;
      LoaderButton acqButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonOk == null) {
        break missingId;
      }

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

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      // Unlike the other views, the root is cast rather than found, so a root other than a
      // LinearLayout fails with ClassCastException instead of the missing-id error.
      return new FragmentSbpNoBanksStubBinding((LinearLayout) rootView, acqButtonDetails,
          acqButtonOk, acqMirPayFormSheet, acqMirPayStatusView, acqToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
