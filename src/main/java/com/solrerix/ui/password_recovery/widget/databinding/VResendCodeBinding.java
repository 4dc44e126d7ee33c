/*
 * Binds a layout with a single resend-code button to a typed field. inflate attaches the layout to
 * a parent and binds from that parent, and bind checks that the button exists.
 */
package com.solrerix.ui.password_recovery.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.password_recovery.widget.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class VResendCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton codeResendB;

  private VResendCodeBinding(@NonNull View rootView, @NonNull MaterialButton codeResendB) {
    this.rootView = rootView;
    this.codeResendB = codeResendB;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VResendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The parent receives the inflated views and is then treated as the root, so getRoot returns
    // the parent passed here.
    inflater.inflate(R.layout.v_resend_code, parent);
    return bind(parent);
  }

  @NonNull
  public static VResendCodeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // With one view there is one lookup; a null result leaves id at code_resend_b for the error
    // message.
    missingId: {
      id = R.id.code_resend_b;
      MaterialButton codeResendB = rootView.findViewById(id);
      if (codeResendB == null) {
        break missingId;
      }

      return new VResendCodeBinding(rootView, codeResendB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
