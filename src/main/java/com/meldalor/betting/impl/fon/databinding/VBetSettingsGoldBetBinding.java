/*
 * Binds the gold-bet settings layout to its title text, subtitle text and switch. inflate attaches
 * the layout into the given parent and binds the parent, which then serves as the root. bind
 * resolves the three views in order and throws, naming the first missing id, if any is absent.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VBetSettingsGoldBetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView subtitleTv;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final MaterialTextView titleTv;

  private VBetSettingsGoldBetBinding(@NonNull View rootView, @NonNull MaterialTextView subtitleTv,
      @NonNull SwitchCompat switcher, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.subtitleTv = subtitleTv;
    this.switcher = switcher;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetSettingsGoldBetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_bet_settings_gold_bet, parent);
    // Lookups start at parent, so views already in parent with matching ids are found before the
    // new ones.
    return bind(parent);
  }

  @NonNull
  public static VBetSettingsGoldBetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      // The fast-bet layout uses the same switcher id, so if both layouts end up under one parent
      // this lookup returns whichever switch comes first in child order.
      id = R.id.switcher;
      SwitchCompat switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new VBetSettingsGoldBetBinding(rootView, subtitleTv, switcher, titleTv);
    }
    // getResourceName yields the package:type/entry form, so a missing title gives a name ending
    // in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
