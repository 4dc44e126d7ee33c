/*
 * Binds the stake input layout, with its submittable monetary input area, stake edit text, bonus
 * indicator and informational text views, to typed fields. As in the bottom sheet binding, inflate
 * adds the layout's contents to the given parent and binds that parent, so the caller's view group
 * becomes the root. bind finds each view under the root in order and throws on the first missing
 * one, naming it by resource name.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableMonetaryInputAreaLayout;
import com.meldalor.core.uikit.widgets.edittext.CustomEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VBetInputBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. When created through inflate this is the parent, not a view
   * built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SubmittableMonetaryInputAreaLayout betSubmittableEtLayout;

  @NonNull
  public final ImageView bonusBetIconIv;

  @NonNull
  public final MaterialTextView bonusBetTv;

  @NonNull
  public final MaterialTextView errorTv;

  @NonNull
  public final MaterialTextView limitsTv;

  @NonNull
  public final MaterialTextView potentialWinAmountTv;

  @NonNull
  public final CustomEditText stakeEt;

  @NonNull
  public final MaterialTextView taxInfoTv;

  /**
   * Only bind calls this, after confirming that all eight views exist.
   */
  private VBetInputBinding(@NonNull View rootView,
      @NonNull SubmittableMonetaryInputAreaLayout betSubmittableEtLayout,
      @NonNull ImageView bonusBetIconIv, @NonNull MaterialTextView bonusBetTv,
      @NonNull MaterialTextView errorTv, @NonNull MaterialTextView limitsTv,
      @NonNull MaterialTextView potentialWinAmountTv, @NonNull CustomEditText stakeEt,
      @NonNull MaterialTextView taxInfoTv) {
    this.rootView = rootView;
    this.betSubmittableEtLayout = betSubmittableEtLayout;
    this.bonusBetIconIv = bonusBetIconIv;
    this.bonusBetTv = bonusBetTv;
    this.errorTv = errorTv;
    this.limitsTv = limitsTv;
    this.potentialWinAmountTv = potentialWinAmountTv;
    this.stakeEt = stakeEt;
    this.taxInfoTv = taxInfoTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to attach to and nothing for bind to search, so it is
    // refused before inflating.
    Objects.requireNonNull(parent, "parent");
    // The inflated views become children of parent, which is why bind is given parent rather than
    // a separately inflated root.
    inflater.inflate(R.layout.v_bet_input, parent);
    return VBetInputBinding.bind(parent);
  }

  @NonNull
  public static VBetInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters only for the error. If error_tv and tax_info_tv are both missing, the loop
    // breaks at error_tv and only that id is named.
    missingId: {
      id = R.id.bet_submittable_et_layout;
      SubmittableMonetaryInputAreaLayout betSubmittableEtLayout = rootView.findViewById(id);
      if (betSubmittableEtLayout == null) {
        break missingId;
      }

      id = R.id.bonus_bet_icon_iv;
      ImageView bonusBetIconIv = rootView.findViewById(id);
      if (bonusBetIconIv == null) {
        break missingId;
      }

      id = R.id.bonus_bet_tv;
      MaterialTextView bonusBetTv = rootView.findViewById(id);
      if (bonusBetTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      MaterialTextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.limits_tv;
      MaterialTextView limitsTv = rootView.findViewById(id);
      if (limitsTv == null) {
        break missingId;
      }

      id = R.id.potential_win_amount_tv;
      MaterialTextView potentialWinAmountTv = rootView.findViewById(id);
      if (potentialWinAmountTv == null) {
        break missingId;
      }

      // The stake field is looked up as its own id, separate from bet_submittable_et_layout, even
      // if it sits inside that layout.
      id = R.id.stake_et;
      CustomEditText stakeEt = rootView.findViewById(id);
      if (stakeEt == null) {
        break missingId;
      }

      id = R.id.tax_info_tv;
      MaterialTextView taxInfoTv = rootView.findViewById(id);
      if (taxInfoTv == null) {
        break missingId;
      }

      // Every local here is non-null because each null result broke out of the block before this
      // point.
      return new VBetInputBinding(rootView, betSubmittableEtLayout, bonusBetIconIv, bonusBetTv,
          errorTv, limitsTv, potentialWinAmountTv, stakeEt, taxInfoTv);
    }
    // Uses the id left from the failed lookup, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
