/*
 * Holds the icon, stake text and inner container of a bet-carousel bonus-bet item. Its inflate
 * attaches the layout into a required parent and binds with that parent as root, so getRoot
 * returns the parent. bind checks icon_iv, main_container and stake_tv in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VhBetCarouselBonusBetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * This mainContainer is looked up by ID under the root rather than being the root itself.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final MaterialTextView stakeTv;

  private VhBetCarouselBonusBetBinding(@NonNull View rootView, @NonNull ImageView iconIv,
      @NonNull LinearLayout mainContainer, @NonNull MaterialTextView stakeTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.mainContainer = mainContainer;
    this.stakeTv = stakeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBetCarouselBonusBetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before the layout is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vh_bet_carousel_bonus_bet, parent);
    return bind(parent);
  }

  @NonNull
  public static VhBetCarouselBonusBetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it pointing at the missing view. With
    // icon_iv present but main_container absent, stake_tv is never searched and the message names
    // main_container's resource.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.stake_tv;
      MaterialTextView stakeTv = rootView.findViewById(id);
      if (stakeTv == null) {
        break missingId;
      }

      return new VhBetCarouselBonusBetBinding(rootView, iconIv, mainContainer, stakeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
