/*
 * Binds the v_bet_settings_fast_bet layout, whose root must be a LinearLayout, to its limit text,
 * money input and switch. Unlike the other bindings here, inflate creates a separate root view,
 * which can be left detached or added to a parent. bind looks up the three children in order,
 * throws naming the first missing id, and casts the root before storing it.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

public final class VBetSettingsFastBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView limit;

  @NonNull
  public final AppCompatEditText moneyInput;

  @NonNull
  public final SwitchCompat switcher;

  private VBetSettingsFastBetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView limit, @NonNull AppCompatEditText moneyInput,
      @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.limit = limit;
    this.moneyInput = moneyInput;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetSettingsFastBetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBetSettingsFastBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent is used only to build the root's layout params and attaching
    // happens below. This way the returned binding wraps the inflated root, not parent.
    View root = inflater.inflate(R.layout.v_bet_settings_fast_bet, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBetSettingsFastBetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.limit;
      MaterialTextView limit = rootView.findViewById(id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.moneyInput;
      AppCompatEditText moneyInput = rootView.findViewById(id);
      if (moneyInput == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, and it runs only
      // after all three lookups have succeeded.
      return new VBetSettingsFastBetBinding((LinearLayout) rootView, limit, moneyInput, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
