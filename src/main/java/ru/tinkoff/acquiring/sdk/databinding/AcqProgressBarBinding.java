/*
 * Wraps the acq_progress_bar layout, which is a single ProgressBar. bind exposes that one view
 * both as getRoot() and as acqProgressbar, with no child lookups, and both inflate overloads
 * finish by calling bind.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar acqProgressbar;

  private AcqProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar acqProgressbar) {
    this.rootView = rootView;
    this.acqProgressbar = acqProgressbar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the ProgressBar itself is returned; it is attached to parent manually
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // acqProgressbar and rootView are the same object; a root that is not a ProgressBar makes this
    // cast throw ClassCastException.
    ProgressBar acqProgressbar = (ProgressBar) rootView;

    return new AcqProgressBarBinding((ProgressBar) rootView, acqProgressbar);
  }
}
