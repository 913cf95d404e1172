/*
 * Binds the acq_fragment_payment_failure layout: a LinearLayout root holding a LoaderButton, a
 * title image, a title text and a subtitle text. inflate creates the tree and hands its root to
 * bind. bind looks up the four views in a fixed order and builds the immutable binding only once
 * all are found. AcqFragmentPaymentLceBinding calls bind on its failure subtree, so this class
 * also serves as part of that larger binding.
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

public final class AcqFragmentPaymentFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the SDK's LoaderButton, so the lookup in bind returns that type without an explicit
   * cast.
   */
  @NonNull
  public final LoaderButton acqButtonChooseAnotherMethod;

  @NonNull
  public final TextView acqCommonsheetSubtitleText;

  @NonNull
  public final ImageView acqCommonsheetTitleImg;

  @NonNull
  public final TextView acqCommonsheetTitleText;

  private AcqFragmentPaymentFailureBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonChooseAnotherMethod,
      @NonNull TextView acqCommonsheetSubtitleText, @NonNull ImageView acqCommonsheetTitleImg,
      @NonNull TextView acqCommonsheetTitleText) {
    this.rootView = rootView;
    this.acqButtonChooseAnotherMethod = acqButtonChooseAnotherMethod;
    this.acqCommonsheetSubtitleText = acqCommonsheetSubtitleText;
    this.acqCommonsheetTitleImg = acqCommonsheetTitleImg;
    this.acqCommonsheetTitleText = acqCommonsheetTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. The view is added to the parent separately, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.acq_fragment_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentFailureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order button, subtitle, title image, title text. The first null
    // breaks out with id still set to that view's ID, so only the first missing view is reported.
    missingId: {
      id = R.id.acq_button_choose_another_method;
      LoaderButton acqButtonChooseAnotherMethod = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonChooseAnotherMethod == null) {
        break missingId;
      }

      id = R.id.acq_commonsheet_subtitle_text;
      TextView acqCommonsheetSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetSubtitleText == null) {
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

      // The root is cast, not looked up, and must be a LinearLayout. Any other root type throws
      // ClassCastException after all four child lookups have already succeeded.
      return new AcqFragmentPaymentFailureBinding((LinearLayout) rootView,
          acqButtonChooseAnotherMethod, acqCommonsheetSubtitleText, acqCommonsheetTitleImg,
          acqCommonsheetTitleText);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
