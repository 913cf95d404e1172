/*
 * Binds the snackbar-with-icon layout: a FrameLayout root holding a card background, a leading
 * image and a text view. inflate always inflates without attaching, adds the root to parent only
 * on request, and delegates to bind. bind resolves the three children by ID in the order
 * container, icon, text. It stops at the first one missing with a NullPointerException that names
 * its resource.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/** View binding class for {@link R.layout#acq_snackbar_with_icon_layout}. */
public final class AcqSnackbarWithIconLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** Background of snackbar. */
  @NonNull
  public final CardView acqSnackbarContainer;

  /** Left icon of snackbar. */
  @NonNull
  public final ImageView acqSnackbarIcon;

  /** Snackbar text. */
  @NonNull
  public final TextView acqSnackbarText;

  private AcqSnackbarWithIconLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView acqSnackbarContainer, @NonNull ImageView acqSnackbarIcon,
      @NonNull TextView acqSnackbarText) {
    this.rootView = rootView;
    this.acqSnackbarContainer = acqSnackbarContainer;
    this.acqSnackbarIcon = acqSnackbarIcon;
    this.acqSnackbarText = acqSnackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqSnackbarWithIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqSnackbarWithIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_snackbar_with_icon_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after a detached inflate, so attachToParent set to true with a
      // null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqSnackbarWithIconLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its ID.
    int id;
    // Each break leaves the block with id still set to the lookup that failed. A layout that has
    // the container but lacks acq_snackbar_icon therefore reports the icon ID, not the
    // container's.
    missingId: {
      id = R.id.acq_snackbar_container;
      CardView acqSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.acq_snackbar_icon;
      ImageView acqSnackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarIcon == null) {
        break missingId;
      }

      id = R.id.acq_snackbar_text;
      TextView acqSnackbarText = ViewBindings.findChildViewById(rootView, id);
      if (acqSnackbarText == null) {
        break missingId;
      }

      // Only reached once all three lookups succeeded. The root must be a FrameLayout or the cast
      // throws.
      return new AcqSnackbarWithIconLayoutBinding((FrameLayout) rootView, acqSnackbarContainer,
          acqSnackbarIcon, acqSnackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
