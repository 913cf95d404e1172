/*
 * Binds the acq_fragment_payment_progress layout: a LinearLayout root with a title text and a
 * subtitle text. inflate creates the tree and passes its root to bind. bind requires both texts
 * and builds the binding only once both are found. AcqFragmentPaymentLceBinding calls bind on its
 * progress subtree.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqFragmentPaymentProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acqCommonsheetProcessingSubtitle;

  @NonNull
  public final TextView acqCommonsheetProcessingTitle;

  private AcqFragmentPaymentProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acqCommonsheetProcessingSubtitle,
      @NonNull TextView acqCommonsheetProcessingTitle) {
    this.rootView = rootView;
    this.acqCommonsheetProcessingSubtitle = acqCommonsheetProcessingSubtitle;
    this.acqCommonsheetProcessingTitle = acqCommonsheetProcessingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentPaymentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentPaymentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and only when asked, so a
    // true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.acq_fragment_payment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentPaymentProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The subtitle is looked up before the title. If both are missing, the message names only
    // acq_commonsheet_processing_subtitle.
    missingId: {
      id = R.id.acq_commonsheet_processing_subtitle;
      TextView acqCommonsheetProcessingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetProcessingSubtitle == null) {
        break missingId;
      }

      id = R.id.acq_commonsheet_processing_title;
      TextView acqCommonsheetProcessingTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqCommonsheetProcessingTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after both
      // lookups succeed.
      return new AcqFragmentPaymentProgressBinding((LinearLayout) rootView,
          acqCommonsheetProcessingSubtitle, acqCommonsheetProcessingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
