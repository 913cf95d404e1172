/*
 * Wraps the inflated shimmer layout: both inflate methods hand the root to bind, which casts and
 * stores it for getRoot.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

/**
 * Binding for acq_bank_list_shimmer, the placeholder rows shown while the bank list loads. It has
 * no views with ids, so only the root is held.
 */
public final class AcqBankListShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcqBankListShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root comes back rather than the parent, while a
    // non-null parent still supplies its layout params; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.acq_bank_list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListShimmerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null view fails here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new AcqBankListShimmerBinding((LinearLayout) rootView);
  }
}
