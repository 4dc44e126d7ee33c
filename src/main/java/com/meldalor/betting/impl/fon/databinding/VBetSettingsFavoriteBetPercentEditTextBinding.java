/*
 * Gives typed access to the percent edit row's text field and remove button. inflate attaches the
 * layout into the given parent and binds that parent, making it the root. bind needs both views
 * and throws, naming the first missing one in lookup order, when either is absent.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.core.uikit.widgets.edittext.AutoFocusClearEditText;

import java.util.Objects;

public final class VBetSettingsFavoriteBetPercentEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoFocusClearEditText editText;

  @NonNull
  public final AppCompatImageButton removeButton;

  private VBetSettingsFavoriteBetPercentEditTextBinding(@NonNull View rootView,
      @NonNull AutoFocusClearEditText editText, @NonNull AppCompatImageButton removeButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetSettingsFavoriteBetPercentEditTextBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null parent fails here, with the message "parent", before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_bet_settings_favorite_bet_percent_edit_text, parent);
    // Because bind searches from parent, repeated inflates into the same parent yield a binding to
    // the first copy's views in child order.
    return bind(parent);
  }

  @NonNull
  public static VBetSettingsFavoriteBetPercentEditTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.edit_text;
      AutoFocusClearEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The same id is used in the absolute edit row, so a parent containing both rows returns the
      // first remove_button found.
      id = R.id.remove_button;
      AppCompatImageButton removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      return new VBetSettingsFavoriteBetPercentEditTextBinding(rootView, editText, removeButton);
    }
    // If edit_text is missing the message names it, and remove_button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
