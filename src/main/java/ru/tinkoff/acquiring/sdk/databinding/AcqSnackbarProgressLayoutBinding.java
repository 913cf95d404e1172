/*
 * Gives typed access to the three children of the progress snackbar layout: its card background,
 * circular progress indicator and text. inflate inflates the layout detached, adds it to a parent
 * only on request, and passes the root to bind. bind looks up each child by ID in a fixed order.
 * The first child not found stops the lookup and becomes a NullPointerException naming that
 * resource, so the constructor only runs once all three were found.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.tinkoff.acquiring.sdk.R;

/** View binding class for {@link R.layout#acq_snackbar_progress_layout}. */
public final class AcqSnackbarProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** Background of snackbar. */
  @NonNull
  public final CardView acqSnackbarContainer;

  /** Progress indicator of snackbar. */
  @NonNull
  public final CircularProgressIndicator acqSnackbarProgressBar;

  /** Snackbar text. */
  @NonNull
  public final TextView acqSnackbarText;

  private AcqSnackbarProgressLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView acqSnackbarContainer,
      @NonNull CircularProgressIndicator acqSnackbarProgressBar,
      @NonNull TextView acqSnackbarText) {
    this.rootView = rootView;
    this.acqSnackbarContainer = acqSnackbarContainer;
    this.acqSnackbarProgressBar = acqSnackbarProgressBar;
    this.acqSnackbarText = acqSnackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqSnackbarProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqSnackbarProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_snackbar_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqSnackbarProgressLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its ID.
    int id;
    // id is reassigned before every lookup rather than after, which lets the error path report the
    // right one. For example, a missing progress bar leaves id at acq_snackbar_progress_bar even
    // though the container was found.
    missingId: {
      id = R.id.acq_snackbar_container;
      CardView acqSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.acq_snackbar_progress_bar;
      CircularProgressIndicator acqSnackbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarProgressBar == null) {
        break missingId;
      }

      id = R.id.acq_snackbar_text;
      TextView acqSnackbarText = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. Any other type fails here
      // with ClassCastException after the children were found.
      return new AcqSnackbarProgressLayoutBinding((FrameLayout) rootView, acqSnackbarContainer,
          acqSnackbarProgressBar, acqSnackbarText);
    }
    // getResourceName turns the int ID back into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
