/*
 * Binds the acq_fragment_static_qr layout, whose root is a ScrollView. Plain children such as the
 * content LinearLayout, the QR FrameLayout, the share ImageView and a TextView are stored
 * directly. Three children are found as plain Views and wrapped in their own binding classes. The
 * inflate overloads create the views and pass them to bind, which resolves the children in a fixed
 * order. bind either returns an instance with every field set or throws naming the first id that
 * is absent. Lookups made through the nested bindings happen inside bind, so one call covers the
 * whole tree.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqFragmentStaticQrBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind fills it by casting the inflated root to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout acqContent;

  /**
   * This field holds a binding object, not a view: the element found under acq_progressbar is
   * wrapped by AcqProgressBarBinding.bind.
   */
  @NonNull
  public final AcqProgressBarBinding acqProgressbar;

  @NonNull
  public final FrameLayout acqQrParent;

  @NonNull
  public final ImageView acqQrShare;

  /**
   * This field is also a nested binding, produced from the view found under
   * acq_qr_web_view_container.
   */
  @NonNull
  public final AcqQrWebviewBinding acqQrWebViewContainer;

  @NonNull
  public final TextView acqStaticQrTv;

  /**
   * A nested binding built from the view found under acq_status_view_container.
   */
  @NonNull
  public final AcqStatusContainerBinding acqStatusViewContainer;

  private AcqFragmentStaticQrBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout acqContent, @NonNull AcqProgressBarBinding acqProgressbar,
      @NonNull FrameLayout acqQrParent, @NonNull ImageView acqQrShare,
      @NonNull AcqQrWebviewBinding acqQrWebViewContainer, @NonNull TextView acqStaticQrTv,
      @NonNull AcqStatusContainerBinding acqStatusViewContainer) {
    this.rootView = rootView;
    this.acqContent = acqContent;
    this.acqProgressbar = acqProgressbar;
    this.acqQrParent = acqQrParent;
    this.acqQrShare = acqQrShare;
    this.acqQrWebViewContainer = acqQrWebViewContainer;
    this.acqStaticQrTv = acqStaticQrTv;
    this.acqStatusViewContainer = acqStatusViewContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentStaticQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentStaticQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding to the parent happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.acq_fragment_static_qr, parent, false);
    // True with a null parent throws, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentStaticQrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acq_content;
      LinearLayout acqContent = ViewBindings.findChildViewById(rootView, id);
      if (acqContent == null) {
        break missingId;
      }

      id = R.id.acq_progressbar;
      // This lookup is typed as View because its type is decided by the binding class that wraps
      // it, not here.
      View acqProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (acqProgressbar == null) {
        break missingId;
      }
      // Any exception thrown inside AcqProgressBarBinding.bind leaves this method unchanged, so
      // the message would then name an id from the nested layout.
      AcqProgressBarBinding binding_acqProgressbar = AcqProgressBarBinding.bind(acqProgressbar);

      id = R.id.acq_qr_parent;
      FrameLayout acqQrParent = ViewBindings.findChildViewById(rootView, id);
      if (acqQrParent == null) {
        break missingId;
      }

      id = R.id.acq_qr_share;
      ImageView acqQrShare = ViewBindings.findChildViewById(rootView, id);
      if (acqQrShare == null) {
        break missingId;
      }

      id = R.id.acq_qr_web_view_container;
      // If the container view is missing, the break skips the wrapping below, so the nested bind
      // is never called with null.
      View acqQrWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqQrWebViewContainer == null) {
        break missingId;
      }
      AcqQrWebviewBinding binding_acqQrWebViewContainer = AcqQrWebviewBinding.bind(acqQrWebViewContainer);

      id = R.id.acq_static_qr_tv;
      TextView acqStaticQrTv = ViewBindings.findChildViewById(rootView, id);
      if (acqStaticQrTv == null) {
        break missingId;
      }

      id = R.id.acq_status_view_container;
      View acqStatusViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqStatusViewContainer == null) {
        break missingId;
      }
      // This is the last lookup; after this point only the root cast can still fail.
      AcqStatusContainerBinding binding_acqStatusViewContainer = AcqStatusContainerBinding.bind(acqStatusViewContainer);

      // The root must be a ScrollView, or this cast throws ClassCastException after every child
      // has already been found.
      return new AcqFragmentStaticQrBinding((ScrollView) rootView, acqContent,
          binding_acqProgressbar, acqQrParent, acqQrShare, binding_acqQrWebViewContainer,
          acqStaticQrTv, binding_acqStatusViewContainer);
    }
    // Reached only by a break. id holds the lookup that failed, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
