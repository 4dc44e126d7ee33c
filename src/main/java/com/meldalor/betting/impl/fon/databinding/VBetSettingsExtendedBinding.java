/*
 * Holds direct references to the views of the v_bet_settings_extended layout, so callers reach
 * each child without repeated lookups. A caller either uses inflate, which adds the layout's views
 * into a given parent and then binds that parent, or calls bind on a view that already contains
 * them. bind resolves all sixteen child views by id in a fixed order and builds the holder only
 * when every one is found. The first absent id ends the lookup with an exception naming it. The
 * root returned by getRoot is whatever view bind was given.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.betting.impl.ui.widget.GoldBetWidget;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.ApplyChangesSeekWidget;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.BetSettingClearCouponWidget;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.BetSettingFastBetWidget;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.BetSettingFavoriteBetWidget;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.BetSettingHandicapTotalWidget;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.BetSettingNewBetSumByPreviousWidget;
import com.meldalor.betting.impl.ui.widget.internal.betsettings.BetSettingsBetSellWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VBetSettingsExtendedBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view the inflater created, so detaching it
   * removes the parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ApplyChangesSeekWidget applyChangesWidget;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BetSettingsBetSellWidget betSellWidget;

  @NonNull
  public final BetSettingClearCouponWidget clearCouponWidget;

  @NonNull
  public final FrameLayout dim;

  @NonNull
  public final BetSettingFastBetWidget fastBetWidget;

  @NonNull
  public final BetSettingFavoriteBetWidget favoriteStakeWidget;

  @NonNull
  public final GoldBetWidget goldBetWidget;

  @NonNull
  public final BetSettingHandicapTotalWidget handicapTotalWidget;

  /**
   * Stored as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final BetSettingNewBetSumByPreviousWidget newBetSumByPreviousWidget;

  @NonNull
  public final ConstraintLayout nonAuthorizedContainer;

  @NonNull
  public final MaterialTextView notAuthorizedTitle;

  @NonNull
  public final MaterialTextView notAuthorizedWarning;

  @NonNull
  public final MaterialButton signIn;

  @NonNull
  public final MaterialButton signUp;

  private VBetSettingsExtendedBinding(@NonNull View rootView,
      @NonNull ApplyChangesSeekWidget applyChangesWidget, @NonNull Barrier barrier,
      @NonNull BetSettingsBetSellWidget betSellWidget,
      @NonNull BetSettingClearCouponWidget clearCouponWidget, @NonNull FrameLayout dim,
      @NonNull BetSettingFastBetWidget fastBetWidget,
      @NonNull BetSettingFavoriteBetWidget favoriteStakeWidget, @NonNull GoldBetWidget goldBetWidget,
      @NonNull BetSettingHandicapTotalWidget handicapTotalWidget, @NonNull View leftLine,
      @NonNull BetSettingNewBetSumByPreviousWidget newBetSumByPreviousWidget,
      @NonNull ConstraintLayout nonAuthorizedContainer,
      @NonNull MaterialTextView notAuthorizedTitle,
      @NonNull MaterialTextView notAuthorizedWarning, @NonNull MaterialButton signIn,
      @NonNull MaterialButton signUp) {
    this.rootView = rootView;
    this.applyChangesWidget = applyChangesWidget;
    this.barrier = barrier;
    this.betSellWidget = betSellWidget;
    this.clearCouponWidget = clearCouponWidget;
    this.dim = dim;
    this.fastBetWidget = fastBetWidget;
    this.favoriteStakeWidget = favoriteStakeWidget;
    this.goldBetWidget = goldBetWidget;
    this.handicapTotalWidget = handicapTotalWidget;
    this.leftLine = leftLine;
    this.newBetSumByPreviousWidget = newBetSumByPreviousWidget;
    this.nonAuthorizedContainer = nonAuthorizedContainer;
    this.notAuthorizedTitle = notAuthorizedTitle;
    this.notAuthorizedWarning = notAuthorizedWarning;
    this.signIn = signIn;
    this.signUp = signUp;
  }

  /**
   * Returns the view passed to bind unchanged; no new view is created here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the layout is always attached to parent, and the resulting binding's
   * root is parent itself.
   */
  @NonNull
  public static VBetSettingsExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated or attached.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent right
    // away, so they are already in the hierarchy when bind searches it.
    inflater.inflate(R.layout.v_bet_settings_extended, parent);
    // Binding parent rather than a fresh view means lookups search all of parent's descendants in
    // child order. A view with the same id that parent already held, for example from an earlier
    // inflate into the same parent, is found before the new one.
    return bind(parent);
  }

  @NonNull
  public static VBetSettingsExtendedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only when some view is missing.
    missingId: {
      id = R.id.applyChangesWidget;
      ApplyChangesSeekWidget applyChangesWidget = rootView.findViewById(id);
      if (applyChangesWidget == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bet_sell_widget;
      BetSettingsBetSellWidget betSellWidget = rootView.findViewById(id);
      if (betSellWidget == null) {
        break missingId;
      }

      id = R.id.clearCouponWidget;
      BetSettingClearCouponWidget clearCouponWidget = rootView.findViewById(id);
      if (clearCouponWidget == null) {
        break missingId;
      }

      id = R.id.dim;
      FrameLayout dim = rootView.findViewById(id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.fastBetWidget;
      BetSettingFastBetWidget fastBetWidget = rootView.findViewById(id);
      if (fastBetWidget == null) {
        break missingId;
      }

      id = R.id.favoriteStakeWidget;
      BetSettingFavoriteBetWidget favoriteStakeWidget = rootView.findViewById(id);
      if (favoriteStakeWidget == null) {
        break missingId;
      }

      id = R.id.gold_bet_widget;
      GoldBetWidget goldBetWidget = rootView.findViewById(id);
      if (goldBetWidget == null) {
        break missingId;
      }

      id = R.id.handicapTotalWidget;
      BetSettingHandicapTotalWidget handicapTotalWidget = rootView.findViewById(id);
      if (handicapTotalWidget == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.newBetSumByPreviousWidget;
      BetSettingNewBetSumByPreviousWidget newBetSumByPreviousWidget = rootView.findViewById(id);
      if (newBetSumByPreviousWidget == null) {
        break missingId;
      }

      id = R.id.non_authorized_container;
      ConstraintLayout nonAuthorizedContainer = rootView.findViewById(id);
      if (nonAuthorizedContainer == null) {
        break missingId;
      }

      id = R.id.not_authorized_title;
      MaterialTextView notAuthorizedTitle = rootView.findViewById(id);
      if (notAuthorizedTitle == null) {
        break missingId;
      }

      id = R.id.not_authorized_warning;
      MaterialTextView notAuthorizedWarning = rootView.findViewById(id);
      if (notAuthorizedWarning == null) {
        break missingId;
      }

      id = R.id.sign_in;
      MaterialButton signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_up;
      MaterialButton signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so no null is ever passed to the
      // constructor.
      return new VBetSettingsExtendedBinding(rootView, applyChangesWidget, barrier, betSellWidget,
          clearCouponWidget, dim, fastBetWidget, favoriteStakeWidget, goldBetWidget,
          handicapTotalWidget, leftLine, newBetSumByPreviousWidget, nonAuthorizedContainer,
          notAuthorizedTitle, notAuthorizedWarning, signIn, signUp);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing dim view
    // gives a name ending in id/dim. Checks run in declaration order, so when dim and sign_up are
    // both missing only dim is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a checked exception, so callers need no
    // try block and a layout mismatch stops the caller at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
