/*
 * Gives typed access to the monetary input layout and remove button of the absolute-amount edit
 * row. inflate always attaches the layout into the parent and then binds the parent, so the parent
 * becomes the root. bind requires both views and throws, naming the first missing id, when either
 * is absent.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableMonetaryInputAreaLayout;

import java.util.Objects;

public final class VBetSettingsFavoriteBetAbsoluteEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SubmittableMonetaryInputAreaLayout monetaryInputLayout;

  @NonNull
  public final AppCompatImageButton removeButton;

  private VBetSettingsFavoriteBetAbsoluteEditTextBinding(@NonNull View rootView,
      @NonNull SubmittableMonetaryInputAreaLayout monetaryInputLayout,
      @NonNull AppCompatImageButton removeButton) {
    this.rootView = rootView;
    this.monetaryInputLayout = monetaryInputLayout;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBetSettingsFavoriteBetAbsoluteEditTextBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_bet_settings_favorite_bet_absolute_edit_text, parent);
    // The search starts at parent. If this row is inflated twice into one parent, bind returns the
    // views of the first copy in child order, not the newest.
    return bind(parent);
  }

  @NonNull
  public static VBetSettingsFavoriteBetAbsoluteEditTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.monetary_input_layout;
      SubmittableMonetaryInputAreaLayout monetaryInputLayout = rootView.findViewById(id);
      if (monetaryInputLayout == null) {
        break missingId;
      }

      // Shares its id with the percent edit row, so in a parent that holds both rows the lookup
      // returns whichever remove_button comes first in traversal.
      id = R.id.remove_button;
      AppCompatImageButton removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      return new VBetSettingsFavoriteBetAbsoluteEditTextBinding(rootView, monetaryInputLayout,
          removeButton);
    }
    // The name has the package:type/entry form, for example one ending in id/remove_button when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
