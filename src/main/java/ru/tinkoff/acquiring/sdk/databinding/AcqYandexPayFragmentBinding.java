/*
 * Binds a fragment layout whose LinearLayout root holds a toolbar, a background FrameLayout, a
 * content FrameLayout and a BottomContainer. The inflate overloads inflate the layout without
 * attaching it, attach it by hand if asked, and hand it to bind. bind checks the four children in
 * a fixed order and stops at the first one that is missing. The same IDs also occur in other
 * layouts in this package, which is safe because each lookup searches only below the rootView it
 * is given.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.BottomContainer;

public final class AcqYandexPayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout acqActivityBackgroundLayout;

  @NonNull
  public final BottomContainer acqActivityBottomContainer;

  /**
   * acq_activity_fl_container is the same ID that AcqActivityAttachCardBinding uses for its
   * container, so code written against either binding targets a view with the same ID.
   */
  @NonNull
  public final FrameLayout acqActivityFlContainer;

  @NonNull
  public final Toolbar acqToolbar;

  private AcqYandexPayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout acqActivityBackgroundLayout,
      @NonNull BottomContainer acqActivityBottomContainer,
      @NonNull FrameLayout acqActivityFlContainer, @NonNull Toolbar acqToolbar) {
    this.rootView = rootView;
    this.acqActivityBackgroundLayout = acqActivityBackgroundLayout;
    this.acqActivityBottomContainer = acqActivityBottomContainer;
    this.acqActivityFlContainer = acqActivityFlContainer;
    this.acqToolbar = acqToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqYandexPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqYandexPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, because no
    // parent is available to attach to.
    View root = inflater.inflate(R.layout.acq_yandex_pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqYandexPayFragmentBinding bind(@NonNull View rootView) {
    // The four lookups run in field order; for example, if acq_activity_background_layout and
    // acq_toolbar are both missing, only the first is reported.
    int id;
    missingId: {
      id = R.id.acq_activity_background_layout;
      FrameLayout acqActivityBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (acqActivityBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.acq_activity_bottom_container;
      BottomContainer acqActivityBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqActivityBottomContainer == null) {
        break missingId;
      }

      id = R.id.acq_activity_fl_container;
      FrameLayout acqActivityFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqActivityFlContainer == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; a different root type fails here, after all four
      // children were found.
      return new AcqYandexPayFragmentBinding((LinearLayout) rootView, acqActivityBackgroundLayout,
          acqActivityBottomContainer, acqActivityFlContainer, acqToolbar);
    }
    // Converts the failed ID to its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
