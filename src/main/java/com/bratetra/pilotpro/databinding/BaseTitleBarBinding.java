/*
 * Binds the views of the base_title_bar layout, R.layout.base_title_bar, into typed final fields.
 * inflate creates the layout and hands its root to bind. bind resolves each child by id in a fixed
 * order and throws with the resource name of the first one it cannot find. The bar itself is the
 * layout root, so titleBar and rootView end up as the same ConstraintLayout, and getRoot returns
 * it for insertion into a screen.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class BaseTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Through bind, titleBar and rootView are the same object; a caller using this constructor
   * directly can pass different ones.
   */
  public BaseTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivReturn, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llNext, @NonNull ConstraintLayout titleBar, @NonNull TextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivRefresh = ivRefresh;
    this.ivReturn = ivReturn;
    this.llLeft = llLeft;
    this.llNext = llNext;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached bar; the caller must add getRoot() to a parent to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the bar root; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is set before its lookup so the failure path reports the view that was actually
      // missing.
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only children, so the title bar, being the root
      // itself, is taken by cast and no id check can fail for it.
      ConstraintLayout titleBar = (ConstraintLayout) rootView;

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast ran at the titleBar step, so a root that is not a ConstraintLayout has
      // already thrown ClassCastException before this point.
      return new BaseTitleBarBinding((ConstraintLayout) rootView, ivNext, ivRefresh, ivReturn,
          llLeft, llNext, titleBar, tvNext, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tv_title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
