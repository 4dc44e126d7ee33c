/*
 * Binds a layout holding a phone number text field and its input layout to typed fields. Inflating
 * attaches the layout to the given parent and then binds that parent, while bind alone works on
 * any tree that already holds both views. Each route yields a binding whose view fields are
 * non-null, or it throws.
 */
package com.solrerix.ui.password_recovery.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.password_recovery.widget.R;
import com.meldalor.core.impl.fon.ui.widget.inputlayout.CustomTextInputLayout;
import com.meldalor.core.uikit.widgets.edittext.CustomTextInputEditText;

import java.util.Objects;

public final class VPhoneInputWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextInputEditText phoneNumberEt;

  @NonNull
  public final CustomTextInputLayout phoneNumberIl;

  private VPhoneInputWidgetBinding(@NonNull View rootView,
      @NonNull CustomTextInputEditText phoneNumberEt, @NonNull CustomTextInputLayout phoneNumberIl) {
    this.rootView = rootView;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberIl = phoneNumberIl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPhoneInputWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because parent is passed as the root, the inflated views are added to it, and the parent
    // itself is what getRoot later returns.
    inflater.inflate(R.layout.v_phone_input_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static VPhoneInputWidgetBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // If phone_number_et is absent, phone_number_il is never searched and the error names
    // phone_number_et.
    missingId: {
      id = R.id.phone_number_et;
      CustomTextInputEditText phoneNumberEt = rootView.findViewById(id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.phone_number_il;
      CustomTextInputLayout phoneNumberIl = rootView.findViewById(id);
      if (phoneNumberIl == null) {
        break missingId;
      }

      return new VPhoneInputWidgetBinding(rootView, phoneNumberEt, phoneNumberIl);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
