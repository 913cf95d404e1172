/*
 * Binds the acq_fragment_payment_success layout: a LinearLayout root with a LoaderButton, a title
 * image and a title text. inflate creates the tree and delegates to bind. bind checks the three
 * views in order and throws a NullPointerException naming the first one missing. Its image and
 * text IDs match those in the failure layout. Both bindings stay distinct when used through
 * AcqFragmentPaymentLceBinding because each bind searches only its own subtree.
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
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonOk;

  /**
   * Shares its ID with the failure layout's title image. When bound through the LCE binding, the
   * lookup is scoped to the success subtree.
   */
  @NonNull
  public final ImageView acqCommonsheetTitleImg;

  @NonNull
  public final TextView acqCommonsheetTitleText;

  private AcqFragmentPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonOk, @NonNull ImageView acqCommonsheetTitleImg,
      @NonNull TextView acqCommonsheetTitleText) {
    this.rootView = rootView;
    this.acqButtonOk = acqButtonOk;
    this.acqCommonsheetTitleImg = acqCommonsheetTitleImg;
    this.acqCommonsheetTitleText = acqCommonsheetTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. attachToParent true then
    // adds the root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_fragment_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as button, image, text. The first null exits the block with id naming that view,
    // and the lines after the block turn it into the exception message.
    missingId: {
      id = R.id.acq_button_ok;
      LoaderButton acqButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonOk == null) {
        break missingId;
      }

      id = R.id.acq_commonsheet_title_img;
      ImageView acqCommonsheetTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetTitleImg == null) {
        break missingId;
      }

      id = R.id.acq_commonsheet_title_text;
      TextView acqCommonsheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetTitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException at this point.
      return new AcqFragmentPaymentSuccessBinding((LinearLayout) rootView, acqButtonOk,
          acqCommonsheetTitleImg, acqCommonsheetTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
