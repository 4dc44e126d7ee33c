/*
 * Binds the nine views of the v_bonus_info layout into typed fields: activate and request buttons,
 * an alert widget, an image, and text views for title, status, message, expiry time and full
 * rules. inflate attaches the layout to the given parent and then binds under that parent, so the
 * parent is the root. bind looks up each view in a fixed order and throws a NullPointerException
 * that names the first missing one. Callers use the public final fields directly after binding.
 */
package com.solrerix.ui.bonuses.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.bonuses.widget.R;
import com.meldalor.core.uikit.widgets.alert.AlertWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VBonusInfoBinding implements ViewBinding {
  /**
   * Either the inflate parent or the view given to bind; getRoot returns it unchanged.
   */
  private final View rootView;

  public final MaterialButton bonusInfoActivateB;

  public final AlertWidget bonusInfoAlertWidget;

  public final MaterialTextView bonusInfoExpireTimeTv;

  public final MaterialTextView bonusInfoFullRulesTv;

  public final ImageView bonusInfoImageIv;

  /**
   * Field name follows the layout id bonus_info_massage_tv; renaming it means changing the layout
   * id as well.
   */
  public final MaterialTextView bonusInfoMassageTv;

  public final MaterialButton bonusInfoRequestB;

  public final MaterialTextView bonusInfoStatusTv;

  public final MaterialTextView bonusInfoTitleTv;

  private VBonusInfoBinding(View rootView,
      MaterialButton bonusInfoActivateB, AlertWidget bonusInfoAlertWidget,
      MaterialTextView bonusInfoExpireTimeTv,
      MaterialTextView bonusInfoFullRulesTv, ImageView bonusInfoImageIv,
      MaterialTextView bonusInfoMassageTv, MaterialButton bonusInfoRequestB,
      MaterialTextView bonusInfoStatusTv, MaterialTextView bonusInfoTitleTv) {
    this.rootView = rootView;
    this.bonusInfoActivateB = bonusInfoActivateB;
    this.bonusInfoAlertWidget = bonusInfoAlertWidget;
    this.bonusInfoExpireTimeTv = bonusInfoExpireTimeTv;
    this.bonusInfoFullRulesTv = bonusInfoFullRulesTv;
    this.bonusInfoImageIv = bonusInfoImageIv;
    this.bonusInfoMassageTv = bonusInfoMassageTv;
    this.bonusInfoRequestB = bonusInfoRequestB;
    this.bonusInfoStatusTv = bonusInfoStatusTv;
    this.bonusInfoTitleTv = bonusInfoTitleTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VBonusInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent would leave nothing to attach to or bind against, so it is rejected with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent attaches the views to it, which is why the next line binds the
    // parent itself.
    inflater.inflate(R.layout.v_bonus_info, parent);
    return bind(parent);
  }

  public static VBonusInfoBinding bind(View rootView) {
    int id;
    // Every lookup writes its id before calling findViewById, so a break leaves id pointing at the
    // view that failed.
    missingId: {
      id = R.id.bonus_info_activate_b;
      // findViewById is generic; a view of the wrong class under this id fails with
      // ClassCastException at this assignment rather than being treated as missing.
      MaterialButton bonusInfoActivateB = rootView.findViewById(id);
      if (bonusInfoActivateB == null) {
        break missingId;
      }

      id = R.id.bonus_info_alert_widget;
      AlertWidget bonusInfoAlertWidget = rootView.findViewById(id);
      if (bonusInfoAlertWidget == null) {
        break missingId;
      }

      id = R.id.bonus_info_expire_time_tv;
      MaterialTextView bonusInfoExpireTimeTv = rootView.findViewById(id);
      if (bonusInfoExpireTimeTv == null) {
        break missingId;
      }

      id = R.id.bonus_info_full_rules_tv;
      MaterialTextView bonusInfoFullRulesTv = rootView.findViewById(id);
      if (bonusInfoFullRulesTv == null) {
        break missingId;
      }

      // The image is looked up as a plain ImageView, so any ImageView subclass in the layout is
      // accepted.
      id = R.id.bonus_info_image_iv;
      ImageView bonusInfoImageIv = rootView.findViewById(id);
      if (bonusInfoImageIv == null) {
        break missingId;
      }

      id = R.id.bonus_info_massage_tv;
      MaterialTextView bonusInfoMassageTv = rootView.findViewById(id);
      if (bonusInfoMassageTv == null) {
        break missingId;
      }

      id = R.id.bonus_info_request_b;
      MaterialButton bonusInfoRequestB = rootView.findViewById(id);
      if (bonusInfoRequestB == null) {
        break missingId;
      }

      id = R.id.bonus_info_status_tv;
      MaterialTextView bonusInfoStatusTv = rootView.findViewById(id);
      if (bonusInfoStatusTv == null) {
        break missingId;
      }

      id = R.id.bonus_info_title_tv;
      MaterialTextView bonusInfoTitleTv = rootView.findViewById(id);
      if (bonusInfoTitleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the arguments follow the order of the fields.
      return new VBonusInfoBinding(rootView, bonusInfoActivateB, bonusInfoAlertWidget,
          bonusInfoExpireTimeTv, bonusInfoFullRulesTv, bonusInfoImageIv, bonusInfoMassageTv,
          bonusInfoRequestB, bonusInfoStatusTv, bonusInfoTitleTv);
    }
    // If the first eight views are found but bonus_info_title_tv is not, id still holds
    // R.id.bonus_info_title_tv, and getResourceName returns its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
