/*
 * Binds the favorite-bet settings layout: two tab labels, title and limits texts, an absolute and
 * a percent input container, the tabs row and a ViewFlipper. inflate adds the layout into the
 * given parent and binds that parent, so getRoot returns the parent rather than a new view. bind
 * resolves each of the eight views once, in a fixed order, into a final field. If any is missing
 * it throws, naming the first missing id in that order, and no partial binding is ever returned.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.FavoriteBetAbsoluteInputContainer;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.FavoriteBetPercentInputContainer;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VBetSettingsFavoriteBetBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView absoluteBtn;

  /**
   * Typed as the project's own container class, so the view in the layout must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final FavoriteBetAbsoluteInputContainer absoluteInputContainer;

  @NonNull
  public final MaterialTextView favouriteBetsTitleTv;

  @NonNull
  public final MaterialTextView limitsTv;

  @NonNull
  public final MaterialTextView percentBtn;

  @NonNull
  public final FavoriteBetPercentInputContainer percentInputContainer;

  @NonNull
  public final LinearLayout tabsContainer;

  /**
   * Only a reference is stored here; which child the flipper shows is left to callers.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so bind is the only way to obtain an instance with all eight references filled.
   */
  private VBetSettingsFavoriteBetBinding(@NonNull View rootView,
      @NonNull MaterialTextView absoluteBtn,
      @NonNull FavoriteBetAbsoluteInputContainer absoluteInputContainer,
      @NonNull MaterialTextView favouriteBetsTitleTv, @NonNull MaterialTextView limitsTv,
      @NonNull MaterialTextView percentBtn,
      @NonNull FavoriteBetPercentInputContainer percentInputContainer,
      @NonNull LinearLayout tabsContainer, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.absoluteBtn = absoluteBtn;
    this.absoluteInputContainer = absoluteInputContainer;
    this.favouriteBetsTitleTv = favouriteBetsTitleTv;
    this.limitsTv = limitsTv;
    this.percentBtn = percentBtn;
    this.percentInputContainer = percentInputContainer;
    this.tabsContainer = tabsContainer;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetSettingsFavoriteBetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with message "parent" before inflation starts.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the new views to parent immediately.
    inflater.inflate(R.layout.v_bet_settings_favorite_bet, parent);
    // Lookups search everything under parent, so ids already present in parent from earlier
    // content can shadow the newly added views.
    return bind(parent);
  }

  @NonNull
  public static VBetSettingsFavoriteBetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null result at any step breaks out of this block. The code after it runs only for a
    // missing view, and the return inside runs only when all eight were found.
    missingId: {
      id = R.id.absolute_btn;
      MaterialTextView absoluteBtn = rootView.findViewById(id);
      if (absoluteBtn == null) {
        break missingId;
      }

      id = R.id.absoluteInputContainer;
      FavoriteBetAbsoluteInputContainer absoluteInputContainer = rootView.findViewById(id);
      if (absoluteInputContainer == null) {
        break missingId;
      }

      id = R.id.favourite_bets_title_tv;
      MaterialTextView favouriteBetsTitleTv = rootView.findViewById(id);
      if (favouriteBetsTitleTv == null) {
        break missingId;
      }

      id = R.id.limits_tv;
      MaterialTextView limitsTv = rootView.findViewById(id);
      if (limitsTv == null) {
        break missingId;
      }

      id = R.id.percent_btn;
      MaterialTextView percentBtn = rootView.findViewById(id);
      if (percentBtn == null) {
        break missingId;
      }

      id = R.id.percentInputContainer;
      FavoriteBetPercentInputContainer percentInputContainer = rootView.findViewById(id);
      if (percentInputContainer == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      LinearLayout tabsContainer = rootView.findViewById(id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Every argument here has been checked non-null, matching the @NonNull fields.
      return new VBetSettingsFavoriteBetBinding(rootView, absoluteBtn, absoluteInputContainer,
          favouriteBetsTitleTv, limitsTv, percentBtn, percentInputContainer, tabsContainer,
          viewFlipper);
    }
    // Checks run in field order, so if both limits_tv and viewFlipper are missing, the message
    // names limits_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
