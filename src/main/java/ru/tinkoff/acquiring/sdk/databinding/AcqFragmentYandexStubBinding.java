/*
 * Binds the acq_fragment_yandex_stub layout, a FrameLayout root holding one ProgressBar. The
 * inflate overloads create the view and call bind, which either finds acq_progressbar or throws
 * naming it.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqFragmentYandexStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar acqProgressbar;

  private AcqFragmentYandexStubBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar acqProgressbar) {
    this.rootView = rootView;
    this.acqProgressbar = acqProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentYandexStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentYandexStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only gives the root suitable layout params; attachToParent alone
    // decides whether the view is added.
    View root = inflater.inflate(R.layout.acq_fragment_yandex_stub, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentYandexStubBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the only break out of this block is a missing acq_progressbar, so
    // the message always names that id.
    missingId: {
      id = R.id.acq_progressbar;
      ProgressBar acqProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (acqProgressbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new AcqFragmentYandexStubBinding((FrameLayout) rootView, acqProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
