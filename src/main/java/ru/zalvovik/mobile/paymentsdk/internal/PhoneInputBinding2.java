/*
 * Inflates the phone input layout directly into a parent and binds its icon, number field and
 * field layout. The parent becomes the binding's root. inflate fails with a named exception if any
 * of the three views is absent.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalvovik.mobile.paymentsdk.R;

public final class PhoneInputBinding2 implements ViewBinding {
  /**
   * Корневой {@link android.view.View}, который содержит весь макет.
   */
  @NonNull
  public final View rootView;

  /**
   * Иконка.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Поле с заполнением номера телефона.
   */
  @NonNull
  public final TextInputEditText phoneNumber;

  /**
   * Лейаут поля с заполнением номера телефона.
   */
  @NonNull
  public final TextInputLayout phoneNumberLayout;

  public PhoneInputBinding2(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextInputEditText phoneNumber, @NonNull TextInputLayout phoneNumberLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Attaches the inflated views to parent, so the lookups below search parent and the return
    // value is ignored.
    inflater.inflate(R.layout.cp_phone_input, parent);
    int id;
    // Each lookup records its id first, and a break jumps past the return, leaving id on the first
    // missing view. For example, id is R.id.phone_number if the icon exists but the field is
    // absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(parent, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(parent, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(parent, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      return new PhoneInputBinding2(parent, icon, phoneNumber, phoneNumberLayout);
    }
    // Converts that id to its full resource name for the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
