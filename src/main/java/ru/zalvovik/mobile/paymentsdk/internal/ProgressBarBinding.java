/*
 * Binds a layout whose root is itself a ProgressBar. bind only casts the root view and makes no
 * child lookups, so it cannot raise the missing-view error.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public ProgressBarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ProgressBar.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new ProgressBarBinding(progressBar, progressBar);
  }
}
