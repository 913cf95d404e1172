/*
 * Binds the status container layout, whose root is a StatusViewFlipper wrapping a StatusView. bind
 * searches only for the StatusView by ID. The flipper is the root itself, so
 * acqStatusViewContainer and getRoot return the same object. A layout without acq_status_view ends
 * in a NullPointerException naming that ID.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusView;
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusViewFlipper;

/** View binding class for {@link R.layout#acq_status_container}. */
public final class AcqStatusContainerBinding implements ViewBinding {
  @NonNull
  private final StatusViewFlipper rootView;

  @NonNull
  public final StatusView acqStatusView;

  @NonNull
  public final StatusViewFlipper acqStatusViewContainer;

  private AcqStatusContainerBinding(@NonNull StatusViewFlipper rootView,
      @NonNull StatusView acqStatusView, @NonNull StatusViewFlipper acqStatusViewContainer) {
    this.rootView = rootView;
    this.acqStatusView = acqStatusView;
    this.acqStatusViewContainer = acqStatusViewContainer;
  }

  @Override
  @NonNull
  public StatusViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqStatusContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqStatusContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_status_container, parent, false);
    // parent must be non-null when attachToParent is true, since the view is added by hand after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqStatusContainerBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its ID.
    int id;
    missingId: {
      id = R.id.acq_status_view;
      StatusView acqStatusView = ViewBindings.findChildViewById(rootView, id);
      if (acqStatusView == null) {
        break missingId;
      }

      // The root view is reused rather than looked up, so this cast and the one below require the
      // layout's root to be a StatusViewFlipper. Any other type throws ClassCastException.
      StatusViewFlipper acqStatusViewContainer = (StatusViewFlipper) rootView;

      return new AcqStatusContainerBinding((StatusViewFlipper) rootView, acqStatusView,
          acqStatusViewContainer);
    }
    // Reached only through the break above, when id is acq_status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
