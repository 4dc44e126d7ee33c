/*
 * Binds the ten views of a carousel item layout, a mix of text, image, container and separator
 * views, to typed public fields. Callers either inflate the layout into a parent, which then
 * serves as the root, or bind an already inflated root. Both paths end in bind, which resolves the
 * ids one at a time in declaration order and fails on the first one it cannot find. The resulting
 * object only holds references and never changes after construction.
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

public final class VhBetCarouselMakeDepositBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView bonusBalanceBalanceTv;

  @NonNull
  public final LinearLayout bonusBalanceContainer;

  @NonNull
  public final ImageView bonusBalanceIv;

  @NonNull
  public final MaterialTextView bonusBalanceTitleTv;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ImageView makeDepositIv;

  @NonNull
  public final MaterialTextView monetaryBalanceBalanceTv;

  @NonNull
  public final LinearLayout monetaryBalanceContainer;

  @NonNull
  public final MaterialTextView monetaryBalanceTitleTv;

  /**
   * Typed as a plain View, so any view class under this id passes the lookup's implicit cast; the
   * other fields demand their exact classes.
   */
  @NonNull
  public final View vMakeDepositSeparator;

  private VhBetCarouselMakeDepositBinding(@NonNull View rootView,
      @NonNull MaterialTextView bonusBalanceBalanceTv, @NonNull LinearLayout bonusBalanceContainer,
      @NonNull ImageView bonusBalanceIv, @NonNull MaterialTextView bonusBalanceTitleTv,
      @NonNull LinearLayout mainContainer, @NonNull ImageView makeDepositIv,
      @NonNull MaterialTextView monetaryBalanceBalanceTv,
      @NonNull LinearLayout monetaryBalanceContainer,
      @NonNull MaterialTextView monetaryBalanceTitleTv, @NonNull View vMakeDepositSeparator) {
    this.rootView = rootView;
    this.bonusBalanceBalanceTv = bonusBalanceBalanceTv;
    this.bonusBalanceContainer = bonusBalanceContainer;
    this.bonusBalanceIv = bonusBalanceIv;
    this.bonusBalanceTitleTv = bonusBalanceTitleTv;
    this.mainContainer = mainContainer;
    this.makeDepositIv = makeDepositIv;
    this.monetaryBalanceBalanceTv = monetaryBalanceBalanceTv;
    this.monetaryBalanceContainer = monetaryBalanceContainer;
    this.monetaryBalanceTitleTv = monetaryBalanceTitleTv;
    this.vMakeDepositSeparator = vMakeDepositSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBetCarouselMakeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the two-argument inflate with nowhere to attach the children and
    // bind with nothing to search, so this throws at once with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vh_bet_carousel_make_deposit, parent);
    // The layout's children now live directly inside parent, so parent is what bind searches; any
    // other view in parent sharing one of these ten ids could be found first.
    return bind(parent);
  }

  @NonNull
  public static VhBetCarouselMakeDepositBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit: every null lookup breaks out with id still set to
    // the failing resource, and only a full pass reaches the return below.
    missingId: {
      id = R.id.bonus_balance_balance_tv;
      MaterialTextView bonusBalanceBalanceTv = rootView.findViewById(id);
      if (bonusBalanceBalanceTv == null) {
        break missingId;
      }

      id = R.id.bonus_balance_container;
      LinearLayout bonusBalanceContainer = rootView.findViewById(id);
      if (bonusBalanceContainer == null) {
        break missingId;
      }

      id = R.id.bonus_balance_iv;
      ImageView bonusBalanceIv = rootView.findViewById(id);
      if (bonusBalanceIv == null) {
        break missingId;
      }

      id = R.id.bonus_balance_title_tv;
      MaterialTextView bonusBalanceTitleTv = rootView.findViewById(id);
      if (bonusBalanceTitleTv == null) {
        break missingId;
      }

      // The same id is bound as a FrameLayout in the cart-toggle binding; here the assignment
      // requires a LinearLayout, so another class under this id throws ClassCastException instead
      // of reaching the null check.
      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.make_deposit_iv;
      ImageView makeDepositIv = rootView.findViewById(id);
      if (makeDepositIv == null) {
        break missingId;
      }

      id = R.id.monetary_balance_balance_tv;
      MaterialTextView monetaryBalanceBalanceTv = rootView.findViewById(id);
      if (monetaryBalanceBalanceTv == null) {
        break missingId;
      }

      id = R.id.monetary_balance_container;
      LinearLayout monetaryBalanceContainer = rootView.findViewById(id);
      if (monetaryBalanceContainer == null) {
        break missingId;
      }

      id = R.id.monetary_balance_title_tv;
      MaterialTextView monetaryBalanceTitleTv = rootView.findViewById(id);
      if (monetaryBalanceTitleTv == null) {
        break missingId;
      }

      id = R.id.v_make_deposit_separator;
      View vMakeDepositSeparator = rootView.findViewById(id);
      if (vMakeDepositSeparator == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every public field of the result
      // is set.
      return new VhBetCarouselMakeDepositBinding(rootView, bonusBalanceBalanceTv,
          bonusBalanceContainer, bonusBalanceIv, bonusBalanceTitleTv, mainContainer, makeDepositIv,
          monetaryBalanceBalanceTv, monetaryBalanceContainer, monetaryBalanceTitleTv,
          vMakeDepositSeparator);
    }
    // Example: with the first four views present but main_container absent, id holds
    // R.id.main_container and the exception text ends with its package:id/main_container name;
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
