/*
 * Binds a layout holding an email text field and its input layout to typed fields, so callers
 * reach both views without their own lookups. Callers either inflate the layout into a parent,
 * which then serves as the root, or bind an existing view tree. Both paths end in bind, which
 * throws at once if either view is absent.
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

public final class VEmailInputWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextInputEditText emailEt;

  @NonNull
  public final CustomTextInputLayout emailIl;

  private VEmailInputWidgetBinding(@NonNull View rootView, @NonNull CustomTextInputEditText emailEt,
      @NonNull CustomTextInputLayout emailIl) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.emailIl = emailIl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VEmailInputWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's children to parent, so parent, not a new
    // view, becomes the root handed to bind.
    inflater.inflate(R.layout.v_email_input_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static VEmailInputWidgetBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Lookups run in order, email_et then email_il; the first null breaks out of the block so the
    // exception names that id.
    missingId: {
      id = R.id.email_et;
      CustomTextInputEditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_il;
      CustomTextInputLayout emailIl = rootView.findViewById(id);
      if (emailIl == null) {
        break missingId;
      }

      return new VEmailInputWidgetBinding(rootView, emailEt, emailIl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
