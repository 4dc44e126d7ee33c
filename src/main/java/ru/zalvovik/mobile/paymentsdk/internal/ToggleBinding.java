/*
 * Holds a LinearLayout root and an option switch. Instances come only from the constructor, which
 * stores them without any lookups.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class ToggleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Переключатель опции.
   */
  @NonNull
  public final SwitchMaterial toggle;

  public ToggleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull MaterialTextView name, @NonNull MaterialTextView description,
      @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  /**
   * Returns the LinearLayout root typed as View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
