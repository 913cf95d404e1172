/*
 * Inflates the acq_secure_keyboard_wrapper layout, or binds an existing one, and exposes its
 * ConstraintLayout root and two FrameLayout children, contentSlot and keyboardSlot. Both inflate
 * overloads pass the inflated root to bind, which looks up the two slots in that order and throws,
 * naming the first ID it could not find, when either is missing. An existing instance therefore
 * always has both slots set.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqSecureKeyboardWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentSlot;

  @NonNull
  public final FrameLayout keyboardSlot;

  private AcqSecureKeyboardWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentSlot, @NonNull FrameLayout keyboardSlot) {
    this.rootView = rootView;
    this.contentSlot = contentSlot;
    this.keyboardSlot = keyboardSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqSecureKeyboardWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqSecureKeyboardWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root that bind expects;
    // when attachToParent is true it is attached with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.acq_secure_keyboard_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqSecureKeyboardWrapperBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it holds the failing ID: if contentSlot
    // is missing the error names contentSlot and keyboardSlot is never searched, and if only
    // keyboardSlot is missing it names keyboardSlot.
    int id;
    missingId: {
      id = R.id.contentSlot;
      FrameLayout contentSlot = ViewBindings.findChildViewById(rootView, id);
      if (contentSlot == null) {
        break missingId;
      }

      id = R.id.keyboardSlot;
      FrameLayout keyboardSlot = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSlot == null) {
        break missingId;
      }

      // Reached only when both slots were found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new AcqSecureKeyboardWrapperBinding((ConstraintLayout) rootView, contentSlot,
          keyboardSlot);
    }
    // The numeric ID is turned into its resource name so the message shows which slot is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
