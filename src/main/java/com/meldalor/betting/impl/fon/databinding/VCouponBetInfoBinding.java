/*
 * Exposes five views of the coupon bet info layout: an apply-changes icon, two ToggleWidget
 * buttons, a FrameLayout and a QuoteChangeWidget. The layout is inflated into a required parent,
 * and bind searches that parent for each id, returning the binding only when all five are present.
 * getRoot therefore gives back the parent passed to inflate.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.betting.impl.ui.widget.internal.ToggleWidget;
import com.meldalor.coupon.impl.ui.widget.QuoteChangeWidget;

public final class VCouponBetInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView applyChangesIv;

  @NonNull
  public final ToggleWidget expressBtn;

  @NonNull
  public final FrameLayout quoteContainer;

  @NonNull
  public final QuoteChangeWidget quoteTv;

  @NonNull
  public final ToggleWidget systemBtn;

  private VCouponBetInfoBinding(@NonNull View rootView, @NonNull ImageView applyChangesIv,
      @NonNull ToggleWidget expressBtn, @NonNull FrameLayout quoteContainer,
      @NonNull QuoteChangeWidget quoteTv, @NonNull ToggleWidget systemBtn) {
    this.rootView = rootView;
    this.applyChangesIv = applyChangesIv;
    this.expressBtn = expressBtn;
    this.quoteContainer = quoteContainer;
    this.quoteTv = quoteTv;
    this.systemBtn = systemBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VCouponBetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent because parent is non-null; bind then runs on
    // parent, so views already in parent with the same ids could be matched first.
    inflater.inflate(R.layout.v_coupon_bet_info, parent);
    return bind(parent);
  }

  @NonNull
  public static VCouponBetInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_changes_iv;
      ImageView applyChangesIv = rootView.findViewById(id);
      if (applyChangesIv == null) {
        break missingId;
      }

      id = R.id.express_btn;
      // The generic findViewById casts to ToggleWidget on assignment, so a view of a different
      // type with this id throws ClassCastException instead of reaching the null check.
      ToggleWidget expressBtn = rootView.findViewById(id);
      if (expressBtn == null) {
        break missingId;
      }

      id = R.id.quote_container;
      FrameLayout quoteContainer = rootView.findViewById(id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.quote_tv;
      QuoteChangeWidget quoteTv = rootView.findViewById(id);
      if (quoteTv == null) {
        break missingId;
      }

      id = R.id.system_btn;
      ToggleWidget systemBtn = rootView.findViewById(id);
      if (systemBtn == null) {
        break missingId;
      }

      return new VCouponBetInfoBinding(rootView, applyChangesIv, expressBtn, quoteContainer,
          quoteTv, systemBtn);
    }
    // Any missing id ends here as a NullPointerException whose message carries the resource name,
    // e.g. one naming system_btn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
