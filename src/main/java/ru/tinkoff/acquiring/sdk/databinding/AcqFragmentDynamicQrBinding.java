/*
 * Gives typed access to the acq_fragment_dynamic_qr layout: a ScrollView root with a content
 * LinearLayout, amount and order TextViews, a share ImageView, a FrameLayout and three included
 * sub-layouts. inflate builds the layout and delegates to bind, which looks up every child in a
 * fixed order, wraps each included one in its own binding and creates the instance only when all
 * ten are found. If any lookup fails, no binding is returned and a NullPointerException names the
 * first missing id.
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

public final class AcqFragmentDynamicQrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout acqContent;

  /**
   * Built inside bind from the found container view; acqQrWebViewContainer and
   * acqStatusViewContainer are created the same way.
   */
  @NonNull
  public final AcqProgressBarBinding acqProgressbar;

  @NonNull
  public final FrameLayout acqQrParent;

  @NonNull
  public final ImageView acqQrShare;

  @NonNull
  public final TextView acqQrTvAmount;

  @NonNull
  public final TextView acqQrTvAmountLabel;

  @NonNull
  public final TextView acqQrTvOrderDescription;

  @NonNull
  public final TextView acqQrTvOrderTitle;

  @NonNull
  public final AcqQrWebviewBinding acqQrWebViewContainer;

  @NonNull
  public final AcqStatusContainerBinding acqStatusViewContainer;

  private AcqFragmentDynamicQrBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout acqContent, @NonNull AcqProgressBarBinding acqProgressbar,
      @NonNull FrameLayout acqQrParent, @NonNull ImageView acqQrShare,
      @NonNull TextView acqQrTvAmount, @NonNull TextView acqQrTvAmountLabel,
      @NonNull TextView acqQrTvOrderDescription, @NonNull TextView acqQrTvOrderTitle,
      @NonNull AcqQrWebviewBinding acqQrWebViewContainer,
      @NonNull AcqStatusContainerBinding acqStatusViewContainer) {
    this.rootView = rootView;
    this.acqContent = acqContent;
    this.acqProgressbar = acqProgressbar;
    this.acqQrParent = acqQrParent;
    this.acqQrShare = acqQrShare;
    this.acqQrTvAmount = acqQrTvAmount;
    this.acqQrTvAmountLabel = acqQrTvAmountLabel;
    this.acqQrTvOrderDescription = acqQrTvOrderDescription;
    this.acqQrTvOrderTitle = acqQrTvOrderTitle;
    this.acqQrWebViewContainer = acqQrWebViewContainer;
    this.acqStatusViewContainer = acqStatusViewContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the returned View is the layout root;
    // attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_fragment_dynamic_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to report its id below.
    int id;
    missingId: {
      // Ten lookups run top to bottom and the first null stops the rest: if acq_qr_share were
      // absent, the TextViews after it are never searched and the error names acq_qr_share.
      id = R.id.acq_content;
      LinearLayout acqContent = ViewBindings.findChildViewById(rootView, id);
      if (acqContent == null) {
        break missingId;
      }

      id = R.id.acq_progressbar;
      View acqProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (acqProgressbar == null) {
        break missingId;
      }
      // Called right after its container is found and before the remaining lookups; it receives
      // the container View, not the screen root.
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

      id = R.id.acq_qr_tv_amount;
      TextView acqQrTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvAmount == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_amount_label;
      TextView acqQrTvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvAmountLabel == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_order_description;
      TextView acqQrTvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvOrderDescription == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_order_title;
      TextView acqQrTvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvOrderTitle == null) {
        break missingId;
      }

      id = R.id.acq_qr_web_view_container;
      View acqQrWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqQrWebViewContainer == null) {
        break missingId;
      }
      AcqQrWebviewBinding binding_acqQrWebViewContainer = AcqQrWebviewBinding.bind(acqQrWebViewContainer);

      id = R.id.acq_status_view_container;
      View acqStatusViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqStatusViewContainer == null) {
        break missingId;
      }
      AcqStatusContainerBinding binding_acqStatusViewContainer = AcqStatusContainerBinding.bind(acqStatusViewContainer);

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // ScrollView surfaces as ClassCastException only when all children were found.
      return new AcqFragmentDynamicQrBinding((ScrollView) rootView, acqContent,
          binding_acqProgressbar, acqQrParent, acqQrShare, acqQrTvAmount, acqQrTvAmountLabel,
          acqQrTvOrderDescription, acqQrTvOrderTitle, binding_acqQrWebViewContainer,
          binding_acqStatusViewContainer);
    }
    // Reached only through a break; id holds the failing identifier, and its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
