/*
 * Binds the acq_fragment_cvc_input layout, whose root is itself the only referenced view, an
 * AcqTextFieldView, so bind does no child lookup.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqFragmentCvcInputBinding implements ViewBinding {
  @NonNull
  private final AcqTextFieldView rootView;

  @NonNull
  public final AcqTextFieldView cvcInput;

  private AcqFragmentCvcInputBinding(@NonNull AcqTextFieldView rootView,
      @NonNull AcqTextFieldView cvcInput) {
    this.rootView = rootView;
    this.cvcInput = cvcInput;
  }

  @Override
  @NonNull
  public AcqTextFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentCvcInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentCvcInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_fragment_cvc_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentCvcInputBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not checked at run time, so a null argument is
    // rejected here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cvcInput is the root itself, so cvcInput and getRoot() return the same object; a root of
    // another type throws ClassCastException.
    AcqTextFieldView cvcInput = (AcqTextFieldView) rootView;

    return new AcqFragmentCvcInputBinding((AcqTextFieldView) rootView, cvcInput);
  }
}
