/*
 * Binds R.layout.v_fast_bet_bar, whose root is a FrameLayout holding a MaterialTextView. The
 * inflate overloads inflate the layout detached, attach it to parent only on request and pass the
 * inflated root to bind, which finds the text view and then casts the root to FrameLayout.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

public final class VFastBetBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView fastBetTv;

  private VFastBetBarBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView fastBetTv) {
    this.rootView = rootView;
    this.fastBetTv = fastBetTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VFastBetBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VFastBetBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes this return the layout's own root, which bind needs for the
    // FrameLayout cast; inflating attached would return parent instead.
    View root = inflater.inflate(R.layout.v_fast_bet_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VFastBetBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fast_bet_tv;
      MaterialTextView fastBetTv = rootView.findViewById(id);
      if (fastBetTv == null) {
        break missingId;
      }

      // The cast runs only after the text view is found, so a missing fast_bet_tv gives the
      // NullPointerException below, while a root that is not a FrameLayout gives
      // ClassCastException.
      return new VFastBetBarBinding((FrameLayout) rootView, fastBetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
