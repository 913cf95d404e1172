/*
 * Binds the acq_activity_bank_list layout into one object of typed references: the LinearLayout
 * root, a Toolbar, a ViewFlipper, and three nested bindings for the content, shimmer and stub
 * subtrees. Both inflate overloads build the view tree and then call bind. Callers that already
 * hold an inflated root can call bind directly. bind looks up every required view, binds each
 * nested subtree with its own class, and fails with a NullPointerException naming the first ID it
 * cannot find. All fields are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqActivityBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcqBankListContentBinding acqBankListContent;

  @NonNull
  public final AcqBankListShimmerBinding acqBankListShimmer;

  @NonNull
  public final AcqListStubBinding acqBankListStub;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast rather
   * than by an ID lookup.
   */
  @NonNull
  public final LinearLayout acqCardListRoot;

  @NonNull
  public final Toolbar acqToolbar;

  @NonNull
  public final ViewFlipper acqViewFlipper;

  private AcqActivityBankListBinding(@NonNull LinearLayout rootView,
      @NonNull AcqBankListContentBinding acqBankListContent,
      @NonNull AcqBankListShimmerBinding acqBankListShimmer,
      @NonNull AcqListStubBinding acqBankListStub, @NonNull LinearLayout acqCardListRoot,
      @NonNull Toolbar acqToolbar, @NonNull ViewFlipper acqViewFlipper) {
    this.rootView = rootView;
    this.acqBankListContent = acqBankListContent;
    this.acqBankListShimmer = acqBankListShimmer;
    this.acqBankListStub = acqBankListStub;
    this.acqCardListRoot = acqCardListRoot;
    this.acqToolbar = acqToolbar;
    this.acqViewFlipper = acqViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to that parent without attaching the view. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.acq_activity_bank_list, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate always passes null
    // and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqActivityBankListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so any break leaves it naming the view that was missing.
    // For example, if the toolbar is absent, id is R.id.acq_toolbar and the message ends in
    // id/acq_toolbar.
    missingId: {
      id = R.id.acq_bank_list_content;
      View acqBankListContent = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListContent == null) {
        break missingId;
      }
      // The nested bind searches only inside the subtree found here. If that subtree lacks one of
      // its own views, that bind throws with its own ID before the toolbar and flipper lookups
      // below ever run.
      AcqBankListContentBinding binding_acqBankListContent = AcqBankListContentBinding.bind(acqBankListContent);

      id = R.id.acq_bank_list_shimmer;
      View acqBankListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListShimmer == null) {
        break missingId;
      }
      AcqBankListShimmerBinding binding_acqBankListShimmer = AcqBankListShimmerBinding.bind(acqBankListShimmer);

      id = R.id.acq_bank_list_stub;
      View acqBankListStub = ViewBindings.findChildViewById(rootView, id);
      if (acqBankListStub == null) {
        break missingId;
      }
      AcqListStubBinding binding_acqBankListStub = AcqListStubBinding.bind(acqBankListStub);

      // The cast throws ClassCastException if the root is not a LinearLayout. The result is stored
      // twice, as rootView and as acqCardListRoot.
      LinearLayout acqCardListRoot = (LinearLayout) rootView;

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

      return new AcqActivityBankListBinding((LinearLayout) rootView, binding_acqBankListContent,
          binding_acqBankListShimmer, binding_acqBankListStub, acqCardListRoot, acqToolbar,
          acqViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
