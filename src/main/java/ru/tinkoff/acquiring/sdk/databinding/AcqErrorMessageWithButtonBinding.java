/*
 * Binds the error-message layout, a LinearLayout that holds a message TextView and a try-again
 * Button. The inflate overloads route through bind, which requires both children to exist. The
 * root is exposed twice, as getRoot() and as acqErrorLlContainer, because the container and the
 * root are the same view.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqErrorMessageWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acqErrorBtnTryAgain;

  /**
   * This refers to the same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout acqErrorLlContainer;

  @NonNull
  public final TextView acqErrorTvMessage;

  private AcqErrorMessageWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button acqErrorBtnTryAgain, @NonNull LinearLayout acqErrorLlContainer,
      @NonNull TextView acqErrorTvMessage) {
    this.rootView = rootView;
    this.acqErrorBtnTryAgain = acqErrorBtnTryAgain;
    this.acqErrorLlContainer = acqErrorLlContainer;
    this.acqErrorTvMessage = acqErrorTvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; root stays the inflated LinearLayout, and attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.acq_error_message_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acq_error_btn_try_again;
      Button acqErrorBtnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (acqErrorBtnTryAgain == null) {
        break missingId;
      }

      // The container is the root itself, so this step has no null check and cannot take the
      // missing-ID path; a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout acqErrorLlContainer = (LinearLayout) rootView;

      id = R.id.acq_error_tv_message;
      TextView acqErrorTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (acqErrorTvMessage == null) {
        break missingId;
      }

      // Two casts of the same view produce both the root and the container arguments.
      return new AcqErrorMessageWithButtonBinding((LinearLayout) rootView, acqErrorBtnTryAgain,
          acqErrorLlContainer, acqErrorTvMessage);
    }
    // id is whichever of the Button or TextView lookups failed, because the container step above
    // never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
