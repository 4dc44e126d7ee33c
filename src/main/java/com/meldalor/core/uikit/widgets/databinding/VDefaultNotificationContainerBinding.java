/*
 * Wraps the default notification container layout with no child references. inflate adds the
 * layout to the caller's parent and binds that parent, and bind only checks that the root view is
 * non-null before wrapping it.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;

import java.util.Objects;

public final class VDefaultNotificationContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VDefaultNotificationContainerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VDefaultNotificationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_default_notification_container, parent);
    return bind(parent);
  }

  @NonNull
  public static VDefaultNotificationContainerBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VDefaultNotificationContainerBinding(rootView);
  }
}
