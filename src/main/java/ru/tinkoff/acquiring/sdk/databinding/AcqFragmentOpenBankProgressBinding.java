/*
 * Binds the acq_fragment_open_bank_progress layout, a LinearLayout root whose only referenced
 * child is the LoaderButton stored as acqButtonCancel. inflate creates the layout detached,
 * attaches it if asked, then calls bind.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentOpenBankProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderButton acqButtonCancel;

  private AcqFragmentOpenBankProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderButton acqButtonCancel) {
    this.rootView = rootView;
    this.acqButtonCancel = acqButtonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentOpenBankProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentOpenBankProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while addView below does the
    // attaching; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.acq_fragment_open_bank_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentOpenBankProgressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to report its id below.
    int id;
    missingId: {
      id = R.id.acq_button_cancel;
      // The single lookup; if it fails the labeled block is left and the error below names
      // acq_button_cancel.
      LoaderButton acqButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (acqButtonCancel == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported before a
      // wrong root type would raise ClassCastException.
      return new AcqFragmentOpenBankProgressBinding((LinearLayout) rootView, acqButtonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
