/*
 * Supplies typed references to the container and the two text views of
 * R.layout.v_carousel_item_risk_free_bet_widget. The layout is inflated into an existing parent,
 * and bind then works on that parent, so the stored root is the parent. Lookups run container,
 * count, sum; the first one returning null ends the labeled block, and the method throws instead
 * of building a binding.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

public final class VCarouselItemRiskFreeBetWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout riskFreeBetContainerLl;

  @NonNull
  public final MaterialTextView riskFreeBetCountTv;

  @NonNull
  public final MaterialTextView riskFreeBetSumTv;

  private VCarouselItemRiskFreeBetWidgetBinding(@NonNull View rootView,
      @NonNull LinearLayout riskFreeBetContainerLl, @NonNull MaterialTextView riskFreeBetCountTv,
      @NonNull MaterialTextView riskFreeBetSumTv) {
    this.rootView = rootView;
    this.riskFreeBetContainerLl = riskFreeBetContainerLl;
    this.riskFreeBetCountTv = riskFreeBetCountTv;
    this.riskFreeBetSumTv = riskFreeBetSumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VCarouselItemRiskFreeBetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This inflate needs a real parent because the layout's views are attached to it and looked up
    // through it; a null parent fails fast here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_carousel_item_risk_free_bet_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static VCarouselItemRiskFreeBetWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.risk_free_bet_container_ll;
      // findViewById is generic, so assigning to LinearLayout inserts a cast; a view with this id
      // but another type throws ClassCastException rather than reaching the null check.
      LinearLayout riskFreeBetContainerLl = rootView.findViewById(id);
      if (riskFreeBetContainerLl == null) {
        break missingId;
      }

      id = R.id.risk_free_bet_count_tv;
      MaterialTextView riskFreeBetCountTv = rootView.findViewById(id);
      if (riskFreeBetCountTv == null) {
        break missingId;
      }

      id = R.id.risk_free_bet_sum_tv;
      MaterialTextView riskFreeBetSumTv = rootView.findViewById(id);
      if (riskFreeBetSumTv == null) {
        break missingId;
      }

      return new VCarouselItemRiskFreeBetWidgetBinding(rootView, riskFreeBetContainerLl,
          riskFreeBetCountTv, riskFreeBetSumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
