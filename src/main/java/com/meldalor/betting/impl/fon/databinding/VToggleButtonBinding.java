/*
 * Binds the toggle button layout's single label text view. inflate attaches the layout into a
 * required parent and binds against that parent, so getRoot returns the parent, not a view created
 * here.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VToggleButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView labelTv;

  private VToggleButtonBinding(@NonNull View rootView, @NonNull MaterialTextView labelTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_toggle_button, parent);
    return bind(parent);
  }

  @NonNull
  public static VToggleButtonBinding bind(@NonNull View rootView) {
    int id = R.id.label_tv;
    // A missing label ends binding with a NullPointerException naming label_tv's resource, and no
    // binding object is created in that case.
    MaterialTextView labelTv = rootView.findViewById(id);
    if (labelTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VToggleButtonBinding(rootView, labelTv);
  }
}
