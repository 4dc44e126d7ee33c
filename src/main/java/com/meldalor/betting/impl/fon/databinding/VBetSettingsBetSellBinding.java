/*
 * Binds a two-line settings item, a title text and a description text under a LinearLayout root,
 * to typed fields. inflate builds the root detached, optionally adds it to a parent, and then
 * calls bind. bind finds both text views or throws, naming the first id not found.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

public final class VBetSettingsBetSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView titleTv;

  private VBetSettingsBetSellBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetSettingsBetSellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout params from a parent
    // and is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBetSettingsBetSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching. The
    // explicit addView below then does the attaching, so bind always receives the new root.
    View root = inflater.inflate(R.layout.v_bet_settings_bet_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBetSettingsBetSellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // description_tv is checked before title_tv, so if both are missing only description_tv is
    // named.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting to LinearLayout is a precondition on bind's argument. Another root type fails with
      // ClassCastException.
      return new VBetSettingsBetSellBinding((LinearLayout) rootView, descriptionTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
