/*
 * Binds six views of a stake-display carousel item, four text views, one icon and a container, to
 * typed fields. inflate places the layout's children into the caller's parent and then binds
 * against that parent, so it becomes the root. bind searches for each id in turn and either
 * returns a complete binding or throws on the first absent view.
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

public final class VhBetCarouselMonetaryBetBinding implements ViewBinding {
  /**
   * Holds the view that bind searched; after inflate this is the parent container itself, not a
   * child produced by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bonusStakeIcon;

  @NonNull
  public final MaterialTextView bonusStakeTv;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final MaterialTextView monetaryStakeTv;

  @NonNull
  public final MaterialTextView plusTv;

  @NonNull
  public final MaterialTextView titleTv;

  private VhBetCarouselMonetaryBetBinding(@NonNull View rootView,
      @NonNull ImageView bonusStakeIcon, @NonNull MaterialTextView bonusStakeTv,
      @NonNull LinearLayout mainContainer, @NonNull MaterialTextView monetaryStakeTv,
      @NonNull MaterialTextView plusTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.bonusStakeIcon = bonusStakeIcon;
    this.bonusStakeTv = bonusStakeTv;
    this.mainContainer = mainContainer;
    this.monetaryStakeTv = monetaryStakeTv;
    this.plusTv = plusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBetCarouselMonetaryBetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent before inflating, since a null parent leaves no container to
    // attach to or to search afterwards.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vh_bet_carousel_monetary_bet, parent);
    // Binding the parent means that if it already holds another view using one of these six ids,
    // findViewById may return that view, whichever the traversal meets first.
    return bind(parent);
  }

  @NonNull
  public static VhBetCarouselMonetaryBetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it naming the missing view;
    // assignments also cast the found view, so a wrong class throws ClassCastException.
    missingId: {
      id = R.id.bonus_stake_icon;
      ImageView bonusStakeIcon = rootView.findViewById(id);
      if (bonusStakeIcon == null) {
        break missingId;
      }

      id = R.id.bonus_stake_tv;
      MaterialTextView bonusStakeTv = rootView.findViewById(id);
      if (bonusStakeTv == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.monetary_stake_tv;
      MaterialTextView monetaryStakeTv = rootView.findViewById(id);
      if (monetaryStakeTv == null) {
        break missingId;
      }

      id = R.id.plus_tv;
      MaterialTextView plusTv = rootView.findViewById(id);
      if (plusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed, so no field of the returned binding is null.
      return new VhBetCarouselMonetaryBetBinding(rootView, bonusStakeIcon, bonusStakeTv,
          mainContainer, monetaryStakeTv, plusTv, titleTv);
    }
    // Example: if plus_tv is absent, the first four lookups pass, title_tv is never searched, and
    // the message carries the plus_tv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
