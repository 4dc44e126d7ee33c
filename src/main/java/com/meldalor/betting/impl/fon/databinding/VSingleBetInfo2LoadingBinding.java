/*
 * Wraps the single-bet info loading layout, which exposes no child views. The binding only keeps
 * the root, which after inflate is the parent the layout was inflated into.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;

import java.util.Objects;

public final class VSingleBetInfo2LoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VSingleBetInfo2LoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VSingleBetInfo2LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_single_bet_info_2_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static VSingleBetInfo2LoadingBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind does. A null root
    // fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VSingleBetInfo2LoadingBinding(rootView);
  }
}
