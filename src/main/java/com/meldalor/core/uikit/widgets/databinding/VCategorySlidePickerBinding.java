/*
 * Binds the slide picker layout to its Thumb and Track views. inflate places the layout's views
 * inside the caller's parent and binds against that parent, which then serves as root. bind finds
 * both views by ID and throws a NullPointerException naming the first one that is missing.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.view.Thumb;
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.view.Track;

import java.util.Objects;

public final class VCategorySlidePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Thumb thumb;

  @NonNull
  public final Track track;

  private VCategorySlidePickerBinding(@NonNull View rootView, @NonNull Thumb thumb,
      @NonNull Track track) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.track = track;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VCategorySlidePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since both the inflation
    // and the binding's root depend on it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_category_slide_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static VCategorySlidePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.thumb;
      // findViewById is generic, so the result is typed by the assignment. A view with ID thumb of
      // another class would throw ClassCastException here rather than take the missing-ID path.
      Thumb thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.track;
      Track track = rootView.findViewById(id);
      if (track == null) {
        break missingId;
      }

      // rootView is stored as given, so after inflate the binding's root is the caller's parent.
      return new VCategorySlidePickerBinding(rootView, thumb, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
