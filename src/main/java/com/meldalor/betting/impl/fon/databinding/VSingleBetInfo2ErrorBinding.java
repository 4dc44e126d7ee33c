/*
 * Wraps the single-bet info error layout, whose only required child is the error text view.
 * inflate attaches the layout into a non-null parent and binds against that parent as root, so
 * getRoot returns the parent.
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

public final class VSingleBetInfo2ErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView errorTextTv;

  private VSingleBetInfo2ErrorBinding(@NonNull View rootView, @NonNull MaterialTextView errorTextTv) {
    this.rootView = rootView;
    this.errorTextTv = errorTextTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VSingleBetInfo2ErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before inflation.
    // Otherwise parent serves as the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_single_bet_info_2_error, parent);
    return bind(parent);
  }

  @NonNull
  public static VSingleBetInfo2ErrorBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block. The ID is checked directly and, if the view
    // is absent, its resource name goes into the thrown NullPointerException.
    int id = R.id.error_text_tv;
    MaterialTextView errorTextTv = rootView.findViewById(id);
    if (errorTextTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VSingleBetInfo2ErrorBinding(rootView, errorTextTv);
  }
}
