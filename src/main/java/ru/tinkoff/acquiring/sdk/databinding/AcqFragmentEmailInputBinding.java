/*
 * Binds the acq_fragment_email_input layout, whose single referenced view is its own
 * AcqTextFieldView root, so bind only checks and casts the argument.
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

public final class AcqFragmentEmailInputBinding implements ViewBinding {
  @NonNull
  private final AcqTextFieldView rootView;

  @NonNull
  public final AcqTextFieldView emailInput;

  private AcqFragmentEmailInputBinding(@NonNull AcqTextFieldView rootView,
      @NonNull AcqTextFieldView emailInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public AcqTextFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_fragment_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentEmailInputBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, so a null root is rejected explicitly with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search: emailInput is the root itself, so it and getRoot() are one object; a root of any
    // other type throws ClassCastException.
    AcqTextFieldView emailInput = (AcqTextFieldView) rootView;

    return new AcqFragmentEmailInputBinding((AcqTextFieldView) rootView, emailInput);
  }
}
