/*
 * Wraps the acq_bank_list_content layout, whose root is itself the RecyclerView, so binding needs
 * no child lookups and only checks and casts the root. inflate builds the tree and delegates to
 * bind. bind also accepts a root found elsewhere, as AcqActivityBankListBinding.bind does with the
 * child it locates.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqBankListContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object that getRoot returns.
   */
  @NonNull
  public final RecyclerView acqBankListView;

  private AcqBankListContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView acqBankListView) {
    this.rootView = rootView;
    this.acqBankListView = acqBankListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqBankListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqBankListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_bank_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqBankListContentBinding bind(@NonNull View rootView) {
    // A null root yields a NullPointerException with the message rootView instead of passing the
    // cast silently. A non-null root of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView acqBankListView = (RecyclerView) rootView;

    return new AcqBankListContentBinding((RecyclerView) rootView, acqBankListView);
  }
}
