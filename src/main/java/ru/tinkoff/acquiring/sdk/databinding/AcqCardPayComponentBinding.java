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

/**
 * chosenCard and emailInput are bindings of included layouts, not plain views. bind checks both
 * the outer and inner views.
 */
public final class AcqCardPayComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcqLayoutChoosenCardBinding chosenCard;

  @NonNull
  public final AcqEmailComponentBinding emailInput;

  @NonNull
  public final LoaderButton loaderButton;

  private AcqCardPayComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AcqLayoutChoosenCardBinding chosenCard, @NonNull AcqEmailComponentBinding emailInput,
      @NonNull LoaderButton loaderButton) {
    this.rootView = rootView;
    this.chosenCard = chosenCard;
    this.emailInput = emailInput;
    this.loaderButton = loaderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardPayComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardPayComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.acq_card_pay_component, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardPayComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.chosenCard;
      View chosenCard = ViewBindings.findChildViewById(rootView, id);
      if (chosenCard == null) {
        break missingId;
      }
      // The included layout is bound right away. A view missing inside it throws with that inner
      // ID before emailInput or loaderButton are looked up.
      AcqLayoutChoosenCardBinding binding_chosenCard = AcqLayoutChoosenCardBinding.bind(chosenCard);

      id = R.id.emailInput;
      View emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      AcqEmailComponentBinding binding_emailInput = AcqEmailComponentBinding.bind(emailInput);

      id = R.id.loaderButton;
      LoaderButton loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      return new AcqCardPayComponentBinding((LinearLayout) rootView, binding_chosenCard,
          binding_emailInput, loaderButton);
    }
    // Reached only for the outer IDs. Failures inside the included layouts have already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
