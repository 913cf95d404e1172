/*
 * Binds the acq_list_stub layout: a ConstraintLayout root with an image, a title, a subtitle and a
 * retry control that is typed as a TextView. inflate builds the tree and calls bind. bind needs
 * all four views and throws a NullPointerException naming the first one absent.
 * AcqActivityBankListBinding binds this layout as its stub subtree through bind.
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

public final class AcqListStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acqStubImg;

  /**
   * Exposed as a plain TextView, so callers attach any click handling through the View API.
   */
  @NonNull
  public final TextView acqStubRetryButton;

  @NonNull
  public final TextView acqStubSubtitle;

  @NonNull
  public final TextView acqStubTitle;

  private AcqListStubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acqStubImg,
      @NonNull TextView acqStubRetryButton, @NonNull TextView acqStubSubtitle,
      @NonNull TextView acqStubTitle) {
    this.rootView = rootView;
    this.acqStubImg = acqStubImg;
    this.acqStubRetryButton = acqStubRetryButton;
    this.acqStubSubtitle = acqStubSubtitle;
    this.acqStubTitle = acqStubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqListStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqListStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view is attached only when attachToParent is
    // true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.acq_list_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqListStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order image, retry button, subtitle, title. If several views are absent, only
    // the earliest in that order appears in the exception message.
    missingId: {
      id = R.id.acq_stub_img;
      ImageView acqStubImg = ViewBindings.findChildViewById(rootView, id);
      if (acqStubImg == null) {
        break missingId;
      }

      id = R.id.acq_stub_retry_button;
      TextView acqStubRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (acqStubRetryButton == null) {
        break missingId;
      }

      id = R.id.acq_stub_subtitle;
      TextView acqStubSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (acqStubSubtitle == null) {
        break missingId;
      }

      id = R.id.acq_stub_title;
      TextView acqStubTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqStubTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, and must be a ConstraintLayout. Otherwise a
      // ClassCastException follows the successful child lookups.
      return new AcqListStubBinding((ConstraintLayout) rootView, acqStubImg, acqStubRetryButton,
          acqStubSubtitle, acqStubTitle);
    }
    // Converts the numeric ID left in id into its full resource name, so the message identifies
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
