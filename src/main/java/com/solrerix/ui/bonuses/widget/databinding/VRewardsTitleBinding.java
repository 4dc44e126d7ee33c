/*
 * Binds the v_rewards_title layout's two FilterWidget views, active and archive, and a title text
 * view into typed fields. inflate attaches the layout to the parent and binds that parent as the
 * root, while bind can be used on an existing view. A missing view triggers a NullPointerException
 * that names its resource.
 */
package com.solrerix.ui.bonuses.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.bonuses.widget.R;
import com.meldalor.core.impl.fon.ui.widget.FilterWidget;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VRewardsTitleBinding implements ViewBinding {
  private final View rootView;

  /**
   * The filter widgets are looked up by separate ids, so swapping their ids in the layout would
   * silently swap these fields.
   */
  public final FilterWidget activeFw;

  public final FilterWidget archiveFw;

  public final MaterialTextView titleTv;

  private VRewardsTitleBinding(View rootView, FilterWidget activeFw,
      FilterWidget archiveFw, MaterialTextView titleTv) {
    this.rootView = rootView;
    this.activeFw = activeFw;
    this.archiveFw = archiveFw;
    this.titleTv = titleTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VRewardsTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected with the message "parent", because the binding root is the parent
    // itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_rewards_title, parent);
    return bind(parent);
  }

  public static VRewardsTitleBinding bind(View rootView) {
    int id;
    // Lookups run in this fixed order; the id of the first failed lookup is kept for the error
    // message.
    missingId: {
      id = R.id.active_fw;
      FilterWidget activeFw = rootView.findViewById(id);
      if (activeFw == null) {
        break missingId;
      }

      id = R.id.archive_fw;
      FilterWidget archiveFw = rootView.findViewById(id);
      if (archiveFw == null) {
        break missingId;
      }

      // title_tv is also used in v_bonus_banners, so finding it proves nothing about which layout
      // is bound; the filter widgets are checked first.
      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new VRewardsTitleBinding(rootView, activeFw, archiveFw, titleTv);
    }
    // Reached only through a break. If active_fw is missing, id is still R.id.active_fw and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
