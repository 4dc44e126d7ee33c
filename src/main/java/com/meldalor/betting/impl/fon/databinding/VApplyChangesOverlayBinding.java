/*
 * Binds the v_apply_changes_overlay layout, whose views are inflated directly into a
 * caller-supplied parent rather than under a root of their own. inflate requires that parent, adds
 * the layout's views to it and binds the parent itself, so the binding's root is the container
 * passed in. bind then finds the category slide picker, content container and hint text view by
 * ID, throwing on the first one missing.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.core.uikit.widgets.categoryslidepicker.CategorySlidePicker;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VApplyChangesOverlayBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the layout was inflated into, or
   * whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CategorySlidePicker categorySliderPicker;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final MaterialTextView settingHintTv;

  private VApplyChangesOverlayBinding(@NonNull View rootView,
      @NonNull CategorySlidePicker categorySliderPicker,
      @NonNull LinearLayout contentContainer, @NonNull MaterialTextView settingHintTv) {
    this.rootView = rootView;
    this.categorySliderPicker = categorySliderPicker;
    this.contentContainer = contentContainer;
    this.settingHintTv = settingHintTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VApplyChangesOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails immediately with a NullPointerException whose message is "parent", since the views
    // must be added to a container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // needed because the lookups start from parent.
    inflater.inflate(R.layout.v_apply_changes_overlay, parent);
    // Lookups start from parent, so they search every descendant of parent, including views it
    // held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static VApplyChangesOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_slider_picker;
      CategorySlidePicker categorySliderPicker = rootView.findViewById(id);
      if (categorySliderPicker == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.setting_hint_tv;
      MaterialTextView settingHintTv = rootView.findViewById(id);
      if (settingHintTv == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any container type works.
      return new VApplyChangesOverlayBinding(rootView, categorySliderPicker, contentContainer,
          settingHintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
