/*
 * Holds a LinearLayout root and a title text view. Instances come only from the constructor, which
 * performs no lookups or checks.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
  /**
   * Корневой {@link android.view.View}, который содержит весь макет.
   */
  public final LinearLayout root;

  public final TextView titleText;

  public LinearLayoutBinding(LinearLayout root, ProgressBarBinding progressBar,
      TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
