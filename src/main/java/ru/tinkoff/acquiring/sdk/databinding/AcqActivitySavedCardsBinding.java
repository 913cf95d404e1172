/*
 * Binds the saved-cards screen, whose views are inflated directly into a parent the caller
 * supplies instead of under a root of their own. inflate adds the layout's children to that parent
 * and then binds the parent itself, so getRoot returns the parent; bind can also be called on any
 * view that already contains these children. Eight child views are resolved once each, among them
 * the card ListView, the add-card and delete-card TextViews, the toolbar and a BottomContainer,
 * and every one of them must be present.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.BottomContainer;

public final class AcqActivitySavedCardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout acqActivityBackgroundLayout;

  @NonNull
  public final TextView acqAddCard;

  @NonNull
  public final BottomContainer acqBottomContainer;

  @NonNull
  public final ListView acqCardList;

  @NonNull
  public final LinearLayout acqContent;

  @NonNull
  public final TextView acqDeleteCard;

  @NonNull
  public final TextView acqSelectCardTitle;

  @NonNull
  public final Toolbar acqToolbar;

  private AcqActivitySavedCardsBinding(@NonNull View rootView,
      @NonNull FrameLayout acqActivityBackgroundLayout, @NonNull TextView acqAddCard,
      @NonNull BottomContainer acqBottomContainer, @NonNull ListView acqCardList,
      @NonNull LinearLayout acqContent, @NonNull TextView acqDeleteCard,
      @NonNull TextView acqSelectCardTitle, @NonNull Toolbar acqToolbar) {
    this.rootView = rootView;
    this.acqActivityBackgroundLayout = acqActivityBackgroundLayout;
    this.acqAddCard = acqAddCard;
    this.acqBottomContainer = acqBottomContainer;
    this.acqCardList = acqCardList;
    this.acqContent = acqContent;
    this.acqDeleteCard = acqDeleteCard;
    this.acqSelectCardTitle = acqSelectCardTitle;
    this.acqToolbar = acqToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the inflated children need a container to land in, and that
   * container becomes the binding's root.
   */
  @NonNull
  public static AcqActivitySavedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check means a null parent fails with an exception naming "parent" before
    // inflation starts, instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the new views to parent and returns parent, so the result
    // is not needed; binding parent then finds the new children among its descendants.
    inflater.inflate(R.layout.acq_activity_saved_cards, parent);
    return bind(parent);
  }

  @NonNull
  public static AcqActivitySavedCardsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it holds the first missing ID
    // in this order; for example, if acq_add_card is absent the exception names it and the IDs
    // after it are never checked.
    int id;
    missingId: {
      id = R.id.acq_activity_background_layout;
      FrameLayout acqActivityBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (acqActivityBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.acq_add_card;
      TextView acqAddCard = ViewBindings.findChildViewById(rootView, id);
      if (acqAddCard == null) {
        break missingId;
      }

      id = R.id.acq_bottom_container;
      BottomContainer acqBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (acqBottomContainer == null) {
        break missingId;
      }

      id = R.id.acq_card_list;
      ListView acqCardList = ViewBindings.findChildViewById(rootView, id);
      if (acqCardList == null) {
        break missingId;
      }

      id = R.id.acq_content;
      LinearLayout acqContent = ViewBindings.findChildViewById(rootView, id);
      if (acqContent == null) {
        break missingId;
      }

      id = R.id.acq_delete_card;
      TextView acqDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (acqDeleteCard == null) {
        break missingId;
      }

      id = R.id.acq_select_card_title;
      TextView acqSelectCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (acqSelectCardTitle == null) {
        break missingId;
      }

      id = R.id.acq_toolbar;
      Toolbar acqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acqToolbar == null) {
        break missingId;
      }

      // rootView is passed uncast, so a root of any View type is accepted here.
      return new AcqActivitySavedCardsBinding(rootView, acqActivityBackgroundLayout, acqAddCard,
          acqBottomContainer, acqCardList, acqContent, acqDeleteCard, acqSelectCardTitle,
          acqToolbar);
    }
    // This point is reached only through a break; getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
