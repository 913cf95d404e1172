/*
 * Wraps the acq_single_activity layout, whose root is itself a CoordinatorLayout, so callers get
 * typed access without any view lookup. Both inflate methods inflate the layout detached and hand
 * the root to bind. bind casts the root once and stores the same object in both rootView and
 * acqTpayRoot.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

/** View binding class for {@link R.layout#acq_single_activity}. */
public final class AcqSingleActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /** Root view of SDK single activity. */
  @NonNull
  public final CoordinatorLayout acqTpayRoot;

  private AcqSingleActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout acqTpayRoot) {
    this.rootView = rootView;
    this.acqTpayRoot = acqTpayRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqSingleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqSingleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means parent only supplies layout
    // parameters here. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.acq_single_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqSingleActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed because acqTpayRoot is the root itself. A root of any other type
    // fails here with ClassCastException.
    CoordinatorLayout acqTpayRoot = (CoordinatorLayout) rootView;

    return new AcqSingleActivityBinding((CoordinatorLayout) rootView, acqTpayRoot);
  }
}
