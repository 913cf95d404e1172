/*
 * Wraps the primary button layout, a LinearLayout root holding an image and a text label.
 * Inflating goes through the three-argument inflate and then bind. bind finds both children by id,
 * failing with the resource name of the first one not found. The result keeps the root and both
 * children in final fields.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFormPrimaryButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqPrimaryButtonImage;

  @NonNull
  public final TextView acqPrimaryButtonText;

  private AcqMainFormPrimaryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqPrimaryButtonImage, @NonNull TextView acqPrimaryButtonText) {
    this.rootView = rootView;
    this.acqPrimaryButtonImage = acqPrimaryButtonImage;
    this.acqPrimaryButtonText = acqPrimaryButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate, so the root is added to parent only below and only when attachToParent
    // is true; a null parent with attachToParent true throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.acq_main_form_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The image is looked up before the text, so if both are absent the exception names
      // acq_primary_button_image.
      id = R.id.acq_primary_button_image;
      ImageView acqPrimaryButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (acqPrimaryButtonImage == null) {
        break missingId;
      }

      id = R.id.acq_primary_button_text;
      TextView acqPrimaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (acqPrimaryButtonText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new AcqMainFormPrimaryButtonBinding((LinearLayout) rootView, acqPrimaryButtonImage,
          acqPrimaryButtonText);
    }
    // getResourceName turns the failing int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
