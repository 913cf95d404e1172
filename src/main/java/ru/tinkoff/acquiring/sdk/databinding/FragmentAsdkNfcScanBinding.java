/*
 * Binds the NFC scan screen layout: a LinearLayout root holding a close button and a description
 * text. bind looks up the button, reuses the root itself as acqNfcLlRoot, then looks up the
 * description. The first missing child raises a NullPointerException naming its ID. acqNfcLlRoot
 * and getRoot therefore return the same LinearLayout.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;

/** View binding class for {@link R.layout#fragment_asdk_nfc_scan}. */
public final class FragmentAsdkNfcScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Кнопка отмены. */
  @NonNull
  public final Button acqNfcBtnClose;

  /** Главный контейнер для представления. */
  @NonNull
  public final LinearLayout acqNfcLlRoot;

  /** Текстовое описание действия. */
  @NonNull
  public final TextView acqNfcTvDescription;

  private FragmentAsdkNfcScanBinding(@NonNull LinearLayout rootView,
      @NonNull Button acqNfcBtnClose, @NonNull LinearLayout acqNfcLlRoot,
      @NonNull TextView acqNfcTvDescription) {
    this.rootView = rootView;
    this.acqNfcBtnClose = acqNfcBtnClose;
    this.acqNfcLlRoot = acqNfcLlRoot;
    this.acqNfcTvDescription = acqNfcTvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsdkNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsdkNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case. Attaching happens below only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_asdk_nfc_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsdkNfcScanBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its ID.
    int id;
    missingId: {
      id = R.id.acq_nfc_btn_close;
      Button acqNfcBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (acqNfcBtnClose == null) {
        break missingId;
      }

      // The root is taken as acqNfcLlRoot between the two lookups, with no search. A root of
      // another type throws ClassCastException before the description is checked.
      LinearLayout acqNfcLlRoot = (LinearLayout) rootView;

      id = R.id.acq_nfc_tv_description;
      TextView acqNfcTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (acqNfcTvDescription == null) {
        break missingId;
      }

      // Both the root field and acqNfcLlRoot receive the same instance. The button and description
      // are only set here once both lookups succeeded.
      return new FragmentAsdkNfcScanBinding((LinearLayout) rootView, acqNfcBtnClose, acqNfcLlRoot,
          acqNfcTvDescription);
    }
    // id here is either acq_nfc_btn_close or acq_nfc_tv_description, since the root cast never
    // breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
