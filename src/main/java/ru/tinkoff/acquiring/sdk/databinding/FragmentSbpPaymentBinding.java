/*
 * Binds the SBP payment layout, exposing a RecyclerView for bank content, a shimmer sub-layout, a
 * stub status view, a toolbar and a ViewFlipper. inflate creates R.layout.fragment_sbp_payment and
 * calls bind, which looks up the required ids in order, wraps the shimmer include in its own
 * binding, and throws a NullPointerException naming the first missing id. The root LinearLayout is
 * available both from getRoot and as acqCardListRoot.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusView;

public final class FragmentSbpPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView acqBankListContent;

  @NonNull
  public final AcqBankListShimmerBinding acqBankListShimmer;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout acqCardListRoot;

  @NonNull
  public final StatusView acqCardListStub;

  @NonNull
  public final Toolbar acqToolbar;

  @NonNull
  public final ViewFlipper acqViewFlipper;

  private FragmentSbpPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView acqBankListContent, @NonNull AcqBankListShimmerBinding acqBankListShimmer,
      @NonNull LinearLayout acqCardListRoot, @NonNull StatusView acqCardListStub,
      @NonNull Toolbar acqToolbar, @NonNull ViewFlipper acqViewFlipper) {
    this.rootView = rootView;
    this.acqBankListContent = acqBankListContent;
    this.acqBankListShimmer = acqBankListShimmer;
    this.acqCardListRoot = acqCardListRoot;
    this.acqCardListStub = acqCardListStub;
    this.acqToolbar = acqToolbar;
    this.acqViewFlipper = acqViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching, if asked, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sbp_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.acq_bank_list_content;
      RecyclerView acqBankListContent = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListContent == null) {
        break missingId;
      }

      // The shimmer include is found as a plain View and wrapped by
      // AcqBankListShimmerBinding.bind, which checks its own children and can throw from inside
      // that call.
      id = R.id.acq_bank_list_shimmer;
      View acqBankListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListShimmer == null) {
        break missingId;
      }
      AcqBankListShimmerBinding binding_acqBankListShimmer =
          AcqBankListShimmerBinding.bind(acqBankListShimmer);

      // Cast without a lookup, so id still holds R.id.acq_bank_list_shimmer here; only a root that
      // is not a LinearLayout fails at this step, with ClassCastException.
      LinearLayout acqCardListRoot = (LinearLayout) rootView;

      id = R.id.acq_card_list_stub;
      StatusView acqCardListStub = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListStub == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      id = R.id.acq_view_flipper;
      ViewFlipper acqViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (acqViewFlipper == null) {
        break missingId;
      }

      return new FragmentSbpPaymentBinding((LinearLayout) rootView, acqBankListContent,
          binding_acqBankListShimmer, acqCardListRoot, acqCardListStub, acqToolbar, acqViewFlipper);
    }
    // On a break, id names the view that failed, e.g. R.id.acq_view_flipper when every earlier
    // lookup succeeded, and its resource name is built into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
