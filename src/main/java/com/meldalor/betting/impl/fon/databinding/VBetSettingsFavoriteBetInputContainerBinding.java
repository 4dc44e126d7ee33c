/*
 * Binds the favorite-bet input container layout, which has one required child, an add button.
 * inflate attaches the layout into the given parent and binds the parent, so the parent is the
 * root. bind throws, naming add_button, when that view cannot be found under the root.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;

import java.util.Objects;

public final class VBetSettingsFavoriteBetInputContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton addButton;

  private VBetSettingsFavoriteBetInputContainerBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton addButton) {
    this.rootView = rootView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetSettingsFavoriteBetInputContainerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_bet_settings_favorite_bet_input_container, parent);
    // The lookup runs from parent, so an add_button already inside parent is found before the
    // newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static VBetSettingsFavoriteBetInputContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.add_button;
      AppCompatImageButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // Reached only once add_button is found, so the field is never null.
      return new VBetSettingsFavoriteBetInputContainerBinding(rootView, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
