/*
 * Binds the text-field layout by inflating it straight into a caller-supplied parent and then
 * treating that parent as the root. The edit text, symbol counter and input layout therefore
 * become children of the caller's view group. getRoot returns that same parent, not a separate
 * inflated root. Unlike the other bindings, it offers no detached inflate.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqEditText;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextInputLayout;

public final class AcqLayoutTextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AcqEditText editText;

  @NonNull
  public final TextView symbolCounter;

  @NonNull
  public final AcqTextInputLayout textInputLayout;

  private AcqLayoutTextFieldBinding(@NonNull View rootView, @NonNull AcqEditText editText,
      @NonNull TextView symbolCounter, @NonNull AcqTextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.symbolCounter = symbolCounter;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqLayoutTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it and it then becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to the non-null parent, so there is no
    // attachToParent choice.
    inflater.inflate(R.layout.acq_layout_text_field, parent);
    // bind receives parent itself, so the child lookups search parent for the three ids.
    return bind(parent);
  }

  @NonNull
  public static AcqLayoutTextFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.edit_text;
      AcqEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.symbol_counter;
      TextView symbolCounter = ViewBindings.findChildViewById(rootView, id);
      if (symbolCounter == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      AcqTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // No cast is needed: rootView is stored as a plain View, so any parent type is accepted.
      return new AcqLayoutTextFieldBinding(rootView, editText, symbolCounter, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
