/*
 * Binds the single FrameLayout of the v_rewarding_notification_container layout. inflate attaches
 * the layout to the given parent and binds that parent. bind looks up one id and either wraps the
 * found view or throws.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;

import java.util.Objects;

public final class VRewardingNotificationContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout rewardingNotification;

  private VRewardingNotificationContainerBinding(@NonNull View rootView,
      @NonNull FrameLayout rewardingNotification) {
    this.rootView = rootView;
    this.rewardingNotification = rewardingNotification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VRewardingNotificationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_rewarding_notification_container, parent);
    return bind(parent);
  }

  @NonNull
  public static VRewardingNotificationContainerBinding bind(@NonNull View rootView) {
    // With only one view to find, no labelled block is used; the failing id is still at hand for
    // the message.
    int id = R.id.rewarding_notification;
    FrameLayout rewardingNotification = rootView.findViewById(id);
    if (rewardingNotification == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // rewardingNotification is non-null here, so the @NonNull field holds.
    return new VRewardingNotificationContainerBinding(rootView, rewardingNotification);
  }
}
