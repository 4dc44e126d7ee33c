/*
 * Binds the single view of a carousel item layout to a typed field. inflate attaches the layout
 * into the caller's parent and binds the parent as root, and bind throws if the view is not found.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.betting.impl.ui.widget.internal.ToggleWidget;

import java.util.Objects;

public final class VhBetCarouselSystemTypePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ToggleWidget systemTypeWidget;

  private VhBetCarouselSystemTypePickerBinding(@NonNull View rootView,
      @NonNull ToggleWidget systemTypeWidget) {
    this.rootView = rootView;
    this.systemTypeWidget = systemTypeWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBetCarouselSystemTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, since the inflated children are attached
    // to it and it is then searched.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vh_bet_carousel_system_type_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static VhBetCarouselSystemTypePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.system_type_widget;
      // The found view is cast to ToggleWidget on assignment, so another class under this id
      // throws ClassCastException, while an absent id breaks out to the error below.
      ToggleWidget systemTypeWidget = rootView.findViewById(id);
      if (systemTypeWidget == null) {
        break missingId;
      }

      return new VhBetCarouselSystemTypePickerBinding(rootView, systemTypeWidget);
    }
    // Only one id is checked, so this message always names system_type_widget in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
