/*
 * Holds typed references to the deposit panel's views, all under a LinearLayout root: a bonus
 * balance group with text and icon, a monetary balance group with text, and a deposit icon. Here
 * inflate builds a standalone root and optionally adds it to a parent. bind looks the six children
 * up under that root and reuses the root itself as mainContainer. A missing child ends bind with a
 * NullPointerException naming its resource.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

public final class VMakeDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView bonusBalanceBalanceTv;

  @NonNull
  public final FrameLayout bonusBalanceContainer;

  @NonNull
  public final ImageView bonusBalanceIv;

  /**
   * This is the same object as the root, because bind casts the root to LinearLayout instead of
   * looking up an ID.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ImageView makeDepositIv;

  @NonNull
  public final MaterialTextView monetaryBalanceBalanceTv;

  @NonNull
  public final LinearLayout monetaryBalanceContainer;

  private VMakeDepositBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView bonusBalanceBalanceTv, @NonNull FrameLayout bonusBalanceContainer,
      @NonNull ImageView bonusBalanceIv, @NonNull LinearLayout mainContainer,
      @NonNull ImageView makeDepositIv, @NonNull MaterialTextView monetaryBalanceBalanceTv,
      @NonNull LinearLayout monetaryBalanceContainer) {
    this.rootView = rootView;
    this.bonusBalanceBalanceTv = bonusBalanceBalanceTv;
    this.bonusBalanceContainer = bonusBalanceContainer;
    this.bonusBalanceIv = bonusBalanceIv;
    this.mainContainer = mainContainer;
    this.makeDepositIv = makeDepositIv;
    this.monetaryBalanceBalanceTv = monetaryBalanceBalanceTv;
    this.monetaryBalanceContainer = monetaryBalanceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VMakeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VMakeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the view returned is the layout's own
    // top view rather than parent. When parent is given, it only supplies layout params. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.v_make_deposit, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VMakeDepositBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the first missing view, which is
    // then named in the exception.
    missingId: {
      id = R.id.bonus_balance_balance_tv;
      MaterialTextView bonusBalanceBalanceTv = rootView.findViewById(id);
      if (bonusBalanceBalanceTv == null) {
        break missingId;
      }

      id = R.id.bonus_balance_container;
      FrameLayout bonusBalanceContainer = rootView.findViewById(id);
      if (bonusBalanceContainer == null) {
        break missingId;
      }

      id = R.id.bonus_balance_iv;
      ImageView bonusBalanceIv = rootView.findViewById(id);
      if (bonusBalanceIv == null) {
        break missingId;
      }

      // The root itself serves as mainContainer. If the layout's top view is not a LinearLayout,
      // this cast throws ClassCastException before the three later views are checked.
      LinearLayout mainContainer = (LinearLayout) rootView;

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

      return new VMakeDepositBinding((LinearLayout) rootView, bonusBalanceBalanceTv,
          bonusBalanceContainer, bonusBalanceIv, mainContainer, makeDepositIv,
          monetaryBalanceBalanceTv, monetaryBalanceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
