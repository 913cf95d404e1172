/*
 * Inflates the acq_main_from_shimmer layout, or wraps a tree that is already inflated, and exposes
 * its ConstraintLayout root plus eleven child views found by ID. Both inflate overloads end in
 * bind, which is the only place the children are resolved. bind either returns an instance with
 * every field set or throws, so no public field is ever null on an existing instance. The children
 * are typed as plain View, so callers get only View-level operations on them unless they cast.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFromShimmerBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot; typed as ConstraintLayout because bind
   * casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View AcqKassaShimmer;

  @NonNull
  public final View AcqOrderOtherMethod1Icon;

  @NonNull
  public final View AcqOrderOtherMethod1SubTitle;

  @NonNull
  public final View AcqOrderOtherMethod1Title;

  @NonNull
  public final View AcqOrderOtherMethod2Icon;

  @NonNull
  public final View AcqOrderOtherMethod2SubTitle;

  @NonNull
  public final View AcqOrderOtherMethod2Title;

  @NonNull
  public final View AcqOrderOtherMethods;

  @NonNull
  public final View AcqOrderPrimary;

  @NonNull
  public final View AcqOrderSumm;

  @NonNull
  public final View AcqOrderTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AcqMainFromShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View AcqKassaShimmer, @NonNull View AcqOrderOtherMethod1Icon,
      @NonNull View AcqOrderOtherMethod1SubTitle, @NonNull View AcqOrderOtherMethod1Title,
      @NonNull View AcqOrderOtherMethod2Icon, @NonNull View AcqOrderOtherMethod2SubTitle,
      @NonNull View AcqOrderOtherMethod2Title, @NonNull View AcqOrderOtherMethods,
      @NonNull View AcqOrderPrimary, @NonNull View AcqOrderSumm, @NonNull View AcqOrderTitle) {
    this.rootView = rootView;
    this.AcqKassaShimmer = AcqKassaShimmer;
    this.AcqOrderOtherMethod1Icon = AcqOrderOtherMethod1Icon;
    this.AcqOrderOtherMethod1SubTitle = AcqOrderOtherMethod1SubTitle;
    this.AcqOrderOtherMethod1Title = AcqOrderOtherMethod1Title;
    this.AcqOrderOtherMethod2Icon = AcqOrderOtherMethod2Icon;
    this.AcqOrderOtherMethod2SubTitle = AcqOrderOtherMethod2SubTitle;
    this.AcqOrderOtherMethod2Title = AcqOrderOtherMethod2Title;
    this.AcqOrderOtherMethods = AcqOrderOtherMethods;
    this.AcqOrderPrimary = AcqOrderPrimary;
    this.AcqOrderSumm = AcqOrderSumm;
    this.AcqOrderTitle = AcqOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFromShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout parameters from any parent;
    // the caller places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFromShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is then done by hand with addView, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.acq_main_from_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFromShimmerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, letting the error name exactly that view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if AcqKassaShimmer is found but
      // AcqOrderOtherMethod1Icon is not, the block exits with id set to
      // R.id.AcqOrderOtherMethod1Icon and the later nine IDs are never searched.
      id = R.id.AcqKassaShimmer;
      View AcqKassaShimmer = ViewBindings.findChildViewById(rootView, id);
      if (AcqKassaShimmer == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod1Icon;
      View AcqOrderOtherMethod1Icon = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod1Icon == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod1SubTitle;
      View AcqOrderOtherMethod1SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod1SubTitle == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod1Title;
      View AcqOrderOtherMethod1Title = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod1Title == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod2Icon;
      View AcqOrderOtherMethod2Icon = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod2Icon == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod2SubTitle;
      View AcqOrderOtherMethod2SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod2SubTitle == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethod2Title;
      View AcqOrderOtherMethod2Title = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethod2Title == null) {
        break missingId;
      }

      id = R.id.AcqOrderOtherMethods;
      View AcqOrderOtherMethods = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderOtherMethods == null) {
        break missingId;
      }

      id = R.id.AcqOrderPrimary;
      View AcqOrderPrimary = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderPrimary == null) {
        break missingId;
      }

      id = R.id.AcqOrderSumm;
      View AcqOrderSumm = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderSumm == null) {
        break missingId;
      }

      id = R.id.AcqOrderTitle;
      View AcqOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (AcqOrderTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new AcqMainFromShimmerBinding((ConstraintLayout) rootView, AcqKassaShimmer,
          AcqOrderOtherMethod1Icon, AcqOrderOtherMethod1SubTitle, AcqOrderOtherMethod1Title,
          AcqOrderOtherMethod2Icon, AcqOrderOtherMethod2SubTitle, AcqOrderOtherMethod2Title,
          AcqOrderOtherMethods, AcqOrderPrimary, AcqOrderSumm, AcqOrderTitle);
    }
    // Turns the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
