/*
 * Binds the gold-bet restriction layout's message text view and settings icon into one object for
 * callers. The layout is inflated straight into a given parent, so the binding's root is that
 * parent rather than a new view. bind then finds both children by ID under the parent, and a
 * missing child fails with an exception naming its resource.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VGoldBetRestrictionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView goldBetMessageTv;

  @NonNull
  public final ImageView vBetSettingsIcon;

  private VGoldBetRestrictionBinding(@NonNull View rootView,
      @NonNull MaterialTextView goldBetMessageTv, @NonNull ImageView vBetSettingsIcon) {
    this.rootView = rootView;
    this.goldBetMessageTv = goldBetMessageTv;
    this.vBetSettingsIcon = vBetSettingsIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VGoldBetRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying "parent". The children are
    // attached to the parent and then looked up in it, so there is nothing to bind without one.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_gold_bet_restriction, parent);
    return bind(parent);
  }

  @NonNull
  public static VGoldBetRestrictionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id holding the
    // first view not found. The check order, message text then icon, decides which one is
    // reported.
    missingId: {
      id = R.id.gold_bet_message_tv;
      MaterialTextView goldBetMessageTv = rootView.findViewById(id);
      if (goldBetMessageTv == null) {
        break missingId;
      }

      id = R.id.v_bet_settings_icon;
      ImageView vBetSettingsIcon = rootView.findViewById(id);
      if (vBetSettingsIcon == null) {
        break missingId;
      }

      return new VGoldBetRestrictionBinding(rootView, goldBetMessageTv, vBetSettingsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
