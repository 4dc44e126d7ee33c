/*
 * Binds the f_combo_quotes_onboarding layout to a ViewPager2 and a worm-style dots indicator under
 * a LinearLayout root. The inflate overloads build the view tree and hand it to bind. bind checks
 * both IDs in order and throws a NullPointerException naming the first absent view. This class
 * does not connect the indicator to the pager.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meldalor.betting.impl.fon.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FComboQuotesOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  private FComboQuotesOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FComboQuotesOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FComboQuotesOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching; the explicit addView that follows needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.f_combo_quotes_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FComboQuotesOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The pager is checked before the indicator, so if both are missing the error names
    // view_pager.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.worm_dots_indicator;
      WormDotsIndicator wormDotsIndicator = rootView.findViewById(id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a LinearLayout.
      return new FComboQuotesOnboardingBinding((LinearLayout) rootView, viewPager,
          wormDotsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
