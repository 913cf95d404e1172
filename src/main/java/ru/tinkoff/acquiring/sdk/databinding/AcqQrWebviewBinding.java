/*
 * Inflates the acq_qr_webview layout, or binds an existing tree, and exposes its FrameLayout root
 * and the WebView with ID acq_static_qr_wv. Both inflate overloads end in bind, which searches for
 * the WebView and throws, naming the ID, when it is absent, so an instance always carries a
 * non-null WebView.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqQrWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView acqStaticQrWv;

  private AcqQrWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView acqStaticQrWv) {
    this.rootView = rootView;
    this.acqStaticQrWv = acqStaticQrWv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqQrWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqQrWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the FrameLayout root is returned for bind; attaching happens
    // afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_qr_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqQrWebviewBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value is still known after the break and can be
    // named in the error.
    int id;
    missingId: {
      id = R.id.acq_static_qr_wv;
      WebView acqStaticQrWv = ViewBindings.findChildViewById(rootView, id);
      if (acqStaticQrWv == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the given root is of another class.
      return new AcqQrWebviewBinding((FrameLayout) rootView, acqStaticQrWv);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
