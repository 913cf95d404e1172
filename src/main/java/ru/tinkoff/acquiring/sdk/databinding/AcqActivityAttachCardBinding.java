/*
 * Wraps the attach-card layout so callers reach its ConstraintLayout root and its FrameLayout
 * container through typed fields instead of repeated lookups. Both inflate overloads build the
 * view tree and then pass it to bind, which finds the container by ID and constructs the binding,
 * so bind is where a wrong layout shape is caught.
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

public final class AcqActivityAttachCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout acqActivityFlContainer;

  private AcqActivityAttachCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout acqActivityFlContainer) {
    this.rootView = rootView;
    this.acqActivityFlContainer = acqActivityFlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqActivityAttachCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is not attached anywhere, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqActivityAttachCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so root is
    // the inflated layout itself rather than the parent; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.acq_activity_attach_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqActivityAttachCardBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the break leaves this block with id still holding the ID that was not
    // found, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.acq_activity_fl_container;
      FrameLayout acqActivityFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqActivityFlContainer == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-ID exception.
      return new AcqActivityAttachCardBinding((ConstraintLayout) rootView, acqActivityFlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
