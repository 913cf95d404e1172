/*
 * Binds the status view layout used to show a payment result: amount, action button, description,
 * icon and title inside a ConstraintLayout. inflate inflates detached, adds to a parent only when
 * asked, and passes the root to bind. bind resolves the five children in the order amount, button,
 * description, icon, title. The first one missing raises a NullPointerException naming its
 * resource ID, so no partly filled binding is created.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

/** View binding class for {@link R.layout#acq_status_view}. */
public final class AcqStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Operation amount, for example +500 ₽. */
  @NonNull
  public final TextView amount;

  /** Action button for retry or close SDK. */
  @NonNull
  public final LoaderButton button;

  /** Description of payments status. */
  @NonNull
  public final TextView description;

  /** Success/failed icon. */
  @NonNull
  public final ImageView icon;

  /** Title of payments status. */
  @NonNull
  public final TextView title;

  private AcqStatusViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull LoaderButton button, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.button = button;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the root is added to parent right
    // after, which throws if parent is null.
    View root = inflater.inflate(R.layout.acq_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqStatusViewBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its ID.
    int id;
    // Lookups run in field order and id is updated before each one. With both description and
    // title absent, only description is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.button;
      // The button is typed as the SDK's LoaderButton, and findChildViewById returns it through a
      // generic type. A plain widget under this ID would fail with ClassCastException on
      // assignment.
      LoaderButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root must be a ConstraintLayout.
      return new AcqStatusViewBinding((ConstraintLayout) rootView, amount, button, description,
          icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
