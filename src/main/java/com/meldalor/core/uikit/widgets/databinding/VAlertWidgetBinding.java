/*
 * Wraps the alert layout's view tree so callers get typed references to its button, icon, header
 * and message views instead of looking each one up by ID. Both inflate overloads build a new tree
 * and hand it to bind, which finds the six child views in a fixed order and stores them in final
 * fields. getRoot returns the outer LinearLayout. A binding refers only to the tree it was built
 * from, so a tree inflated again needs a new binding.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class VAlertWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton alertButton;

  @NonNull
  public final LinearLayout alertContainer;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final MaterialTextView headerTv;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final MaterialTextView mainMessageTv;

  private VAlertWidgetBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton alertButton,
      @NonNull LinearLayout alertContainer, @NonNull ImageView alertIcon,
      @NonNull MaterialTextView headerTv, @NonNull LinearLayout iconContainer,
      @NonNull MaterialTextView mainMessageTv) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.alertContainer = alertContainer;
    this.alertIcon = alertIcon;
    this.headerTv = headerTv;
    this.iconContainer = iconContainer;
    this.mainMessageTv = mainMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAlertWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a detached tree. No parent's layout
    // params are applied to it, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAlertWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the returned root is the layout's own view, not parent. The root is then added by hand
    // below. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.v_alert_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAlertWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id before testing the result. On a break, id still
    // names the first view that was not found, and no later lookups run.
    missingId: {
      id = R.id.alert_button;
      MaterialButton alertButton = rootView.findViewById(id);
      if (alertButton == null) {
        break missingId;
      }

      id = R.id.alert_container;
      LinearLayout alertContainer = rootView.findViewById(id);
      if (alertContainer == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = rootView.findViewById(id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.header_tv;
      MaterialTextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.icon_container;
      LinearLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.main_message_tv;
      MaterialTextView mainMessageTv = rootView.findViewById(id);
      if (mainMessageTv == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root. Any other view type
      // throws ClassCastException before the binding is built.
      return new VAlertWidgetBinding((LinearLayout) rootView, alertButton, alertContainer,
          alertIcon, headerTv, iconContainer, mainMessageTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. For
    // example, the message ends in id/header_tv when the header text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
