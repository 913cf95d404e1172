/*
 * Wraps the acq_qrcode_activity layout, whose root is a FrameLayout. bind does no child lookups:
 * the root is published both through getRoot() and as acqLlRoot, one object under two names, and
 * both inflate overloads hand their result to bind.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqQrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout acqLlRoot;

  private AcqQrcodeActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout acqLlRoot) {
    this.rootView = rootView;
    this.acqLlRoot = acqLlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned; attaching is manual and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.acq_qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqQrcodeActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; the cast throws ClassCastException if the root is not a
    // FrameLayout.
    FrameLayout acqLlRoot = (FrameLayout) rootView;

    return new AcqQrcodeActivityBinding((FrameLayout) rootView, acqLlRoot);
  }
}
