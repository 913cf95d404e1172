/*
 * Wraps a LinearLayout that contains an included primary button and exposes that button as its own
 * nested binding rather than as a plain view. bind finds the child with id primary and delegates
 * the rest of the binding to the primary button binding. The nested binding's fields then give
 * access to the inner image and text.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFormPrimaryButtonComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcqMainFormPrimaryButtonBinding primary;

  private AcqMainFormPrimaryButtonComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AcqMainFormPrimaryButtonBinding primary) {
    this.rootView = rootView;
    this.primary = primary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_main_form_primary_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.primary;
      View primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }
      // The nested bind casts primary to LinearLayout and checks its image and text children; a
      // failure there throws from that bind, naming the inner id, and is not caught here.
      AcqMainFormPrimaryButtonBinding binding_primary = AcqMainFormPrimaryButtonBinding.bind(primary);

      // Outer rootView must itself be a LinearLayout for this cast to succeed.
      return new AcqMainFormPrimaryButtonComponentBinding((LinearLayout) rootView, binding_primary
      );
    }
    // Reached only when the primary child itself is not found, so id is always R.id.primary here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
