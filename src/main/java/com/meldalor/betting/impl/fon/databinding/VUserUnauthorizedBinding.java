/*
 * Binds the unauthorized-user layout's two buttons, sign-in and sign-up. The layout is inflated
 * into a required parent that becomes the root. bind finds the sign-in button first and the
 * sign-up button second, so when both are absent the exception names the sign-in button.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class VUserUnauthorizedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final MaterialButton signUpBtn;

  private VUserUnauthorizedBinding(@NonNull View rootView, @NonNull MaterialButton signInBtn,
      @NonNull MaterialButton signUpBtn) {
    this.rootView = rootView;
    this.signInBtn = signInBtn;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VUserUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejecting null here matters because inflate hands parent to bind as the root, and with null
    // there would be nothing to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_user_unauthorized, parent);
    return bind(parent);
  }

  @NonNull
  public static VUserUnauthorizedBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction, and id still holds the ID of the button that
    // was not found.
    missingId: {
      id = R.id.sign_in_btn;
      MaterialButton signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      MaterialButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      return new VUserUnauthorizedBinding(rootView, signInBtn, signUpBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
