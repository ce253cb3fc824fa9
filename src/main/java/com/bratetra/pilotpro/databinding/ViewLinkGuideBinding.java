package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

/**
 * A view binding class for the View {@code view_link_guide.xml}.
 */
public final class ViewLinkGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvButton;

  public ViewLinkGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the View
   * using an inflater.
   *
   * @param inflater used to inflate
   * {@code view_link_guide.xml}
   */
  @NonNull
  public static ViewLinkGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the View.
   *
   * @param inflater used to inflate
   * {@code view_link_guide.xml}
   * @param parent will be used as {@code parent} for inflation if {@code attachToParent} is true
   * @param attachToParent whether the inflated hierarchy should be attached to the
   *     {@code parent}
   * @return a new {@link ViewLinkGuideBinding} representing the View
   * for the inflated layout resource.
   */
  @NonNull
  public static ViewLinkGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent supplies layout params without the view
    // being added. When attachToParent is true, parent must be non-null, or addView throws.
    View view = inflater.inflate(R.layout.view_link_guide, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view binding class for the View
   * to the given dynamic layout resource.
   *
   * @param rootView the View.
   * @return a new {@link ViewLinkGuideBinding} representing the View
   * for that dynamic layout resource.
   */
  @NonNull
  public static ViewLinkGuideBinding bind(@NonNull View rootView) {
    int id;
    // Any child that is not found breaks out of this block, and id still holds the id that failed.
    missingId: {
      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new ViewLinkGuideBinding((LinearLayout) rootView, tvButton);
    }
    // The resource name, in package:type/entry form, identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
