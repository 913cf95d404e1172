/*
 * Holds typed references to the views of the acq_fragment_card_list layout so callers avoid
 * repeated lookups. Either inflate overload inflates the layout and passes its root to bind, which
 * finds each required child, wraps the two included sub-layouts in their own binding objects and
 * hands everything to the private constructor. All fields are final and set once, so a binding
 * stays tied to the one view tree it was bound to; inflating again needs a new binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusView;

public final class AcqFragmentCardListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout acqCardListBase;

  /**
   * A nested binding for the included content layout, not a raw View; acqCardListShimmer is built
   * the same way.
   */
  @NonNull
  public final AcqCardListContentBinding acqCardListContent;

  @NonNull
  public final CoordinatorLayout acqCardListRoot;

  @NonNull
  public final AcqCardListShimmerBinding acqCardListShimmer;

  @NonNull
  public final StatusView acqCardListStub;

  @NonNull
  public final Toolbar acqToolbar;

  @NonNull
  public final ViewFlipper acqViewFlipper;

  private AcqFragmentCardListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout acqCardListBase, @NonNull AcqCardListContentBinding acqCardListContent,
      @NonNull CoordinatorLayout acqCardListRoot,
      @NonNull AcqCardListShimmerBinding acqCardListShimmer, @NonNull StatusView acqCardListStub,
      @NonNull Toolbar acqToolbar, @NonNull ViewFlipper acqViewFlipper) {
    this.rootView = rootView;
    this.acqCardListBase = acqCardListBase;
    this.acqCardListContent = acqCardListContent;
    this.acqCardListRoot = acqCardListRoot;
    this.acqCardListShimmer = acqCardListShimmer;
    this.acqCardListStub = acqCardListStub;
    this.acqToolbar = acqToolbar;
    this.acqViewFlipper = acqViewFlipper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; passing false keeps inflate returning
    // the layout root instead of the parent, so bind always receives the root. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.acq_fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentCardListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to report its id below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is updated before each, so only the first absent
      // view is reported: a layout lacking both the stub and the toolbar reports
      // acq_card_list_stub.
      id = R.id.acq_card_list_base;
      LinearLayout acqCardListBase = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListBase == null) {
        break missingId;
      }

      id = R.id.acq_card_list_content;
      View acqCardListContent = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListContent == null) {
        break missingId;
      }
      // The nested bind gets only the found container view, and runs before the remaining lookups.
      AcqCardListContentBinding binding_acqCardListContent = AcqCardListContentBinding.bind(acqCardListContent);

      // The root itself serves as acqCardListRoot, so no id can be missing for it; this cast runs
      // before the shimmer lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException here rather than the missing-view error.
      CoordinatorLayout acqCardListRoot = (CoordinatorLayout) rootView;

      id = R.id.acq_card_list_shimmer;
      View acqCardListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (acqCardListShimmer == null) {
        break missingId;
      }
      AcqCardListShimmerBinding binding_acqCardListShimmer = AcqCardListShimmerBinding.bind(acqCardListShimmer);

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

      return new AcqFragmentCardListBinding((CoordinatorLayout) rootView, acqCardListBase,
          binding_acqCardListContent, acqCardListRoot, binding_acqCardListShimmer,
          acqCardListStub, acqToolbar, acqViewFlipper);
    }
    // Reached only by a break; id still holds the identifier of the failed lookup, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
