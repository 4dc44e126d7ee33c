/*
 * Gives typed access to ten views of the v_push_settings_widget layout: four ImageView, three
 * TextView, two ConstraintLayout and a SwitchCompat. inflate attaches the layout to a
 * caller-supplied parent and binds that same parent, so the binding wraps the parent rather than a
 * new root. bind resolves the ten ids one after another inside a labelled block. A missing view
 * breaks out with its id kept, and the code after the block turns that id into a readable name for
 * the exception. The binding is built only once every lookup succeeds, so its fields are never
 * null.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;

import java.util.Objects;

public final class VPushSettingsWidgetBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; for inflate that is the parent, which may also hold views
   * unrelated to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final ImageView cellularIv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final ConstraintLayout settingContainer;

  @NonNull
  public final TextView settingTv;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ConstraintLayout widgetTabbar;

  @NonNull
  public final ImageView wifiIv;

  private VPushSettingsWidgetBinding(@NonNull View rootView,
      @NonNull ImageView backArrowIv, @NonNull ImageView batteryIv, @NonNull ImageView cellularIv,
      @NonNull TextView companyTv, @NonNull ConstraintLayout settingContainer,
      @NonNull TextView settingTv, @NonNull SwitchCompat switchBtn, @NonNull TextView timeTv,
      @NonNull ConstraintLayout widgetTabbar, @NonNull ImageView wifiIv) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.batteryIv = batteryIv;
    this.cellularIv = cellularIv;
    this.companyTv = companyTv;
    this.settingContainer = settingContainer;
    this.settingTv = settingTv;
    this.switchBtn = switchBtn;
    this.timeTv = timeTv;
    this.widgetTabbar = widgetTabbar;
    this.wifiIv = wifiIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPushSettingsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to a non-null root, so this check keeps the views from
    // being inflated detached and the lookups from running on null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_push_settings_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static VPushSettingsWidgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in the constructor's field order and only the first missing id is reported, so
    // fixing one may reveal the next on the following run.
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrowIv = rootView.findViewById(id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.battery_iv;
      ImageView batteryIv = rootView.findViewById(id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.cellular_iv;
      ImageView cellularIv = rootView.findViewById(id);
      if (cellularIv == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = rootView.findViewById(id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.setting_container;
      ConstraintLayout settingContainer = rootView.findViewById(id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.setting_tv;
      TextView settingTv = rootView.findViewById(id);
      if (settingTv == null) {
        break missingId;
      }

      // Declared as SwitchCompat, so a view under switch_btn of another switch class fails the
      // cast here with ClassCastException.
      id = R.id.switch_btn;
      SwitchCompat switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.widget_tabbar;
      ConstraintLayout widgetTabbar = rootView.findViewById(id);
      if (widgetTabbar == null) {
        break missingId;
      }

      id = R.id.wifi_iv;
      ImageView wifiIv = rootView.findViewById(id);
      if (wifiIv == null) {
        break missingId;
      }

      // All ten references are non-null here, which matches the @NonNull fields.
      return new VPushSettingsWidgetBinding(rootView, backArrowIv, batteryIv, cellularIv,
          companyTv, settingContainer, settingTv, switchBtn, timeTv, widgetTabbar, wifiIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
