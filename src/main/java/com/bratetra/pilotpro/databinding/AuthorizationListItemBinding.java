/*
 * Holds typed references to the views of one authorization_list_item row and builds them from
 * R.layout.authorization_list_item. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id and either returns a fully filled instance or throws,
 * naming the first id it could not find. getRoot returns the row's ConstraintLayout, which the
 * caller adds to a list or parent.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class AuthorizationListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView authListArrow;

  @NonNull
  public final TextView authListItemDetail;

  @NonNull
  public final ImageView authListItemDetailImg;

  @NonNull
  public final TextView authListItemDetailList;

  @NonNull
  public final TextView authListItemTitle;

  @NonNull
  public final SwitchCompat authListSwitch;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees every
   * argument is non-null.
   */
  public AuthorizationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authListArrow, @NonNull TextView authListItemDetail,
      @NonNull ImageView authListItemDetailImg, @NonNull TextView authListItemDetailList,
      @NonNull TextView authListItemTitle, @NonNull SwitchCompat authListSwitch) {
    this.rootView = rootView;
    this.authListArrow = authListArrow;
    this.authListItemDetail = authListItemDetail;
    this.authListItemDetailImg = authListItemDetailImg;
    this.authListItemDetailList = authListItemDetailList;
    this.authListItemTitle = authListItemTitle;
    this.authListSwitch = authListSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row comes back detached and the layout params of its XML root are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so inflate returns the row root itself rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.authorization_list_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error below name the exact view that was
      // missing.
      id = R.id.auth_list_arrow;
      // findChildViewById searches the root's children, so a view with this id on the root itself
      // would not be found.
      ImageView authListArrow = ViewBindings.findChildViewById(rootView, id);
      if (authListArrow == null) {
        break missingId;
      }

      id = R.id.auth_list_item_detail;
      TextView authListItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (authListItemDetail == null) {
        break missingId;
      }

      id = R.id.auth_list_item_detail_img;
      ImageView authListItemDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (authListItemDetailImg == null) {
        break missingId;
      }

      id = R.id.auth_list_item_detail_list;
      TextView authListItemDetailList = ViewBindings.findChildViewById(rootView, id);
      if (authListItemDetailList == null) {
        break missingId;
      }

      id = R.id.auth_list_item_title;
      TextView authListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (authListItemTitle == null) {
        break missingId;
      }

      id = R.id.auth_list_switch;
      SwitchCompat authListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (authListSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AuthorizationListItemBinding((ConstraintLayout) rootView, authListArrow,
          authListItemDetail, authListItemDetailImg, authListItemDetailList, authListItemTitle,
          authListSwitch);
    }
    // Checks run in field order, so if several views are absent only the first one, starting with
    // auth_list_arrow, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
