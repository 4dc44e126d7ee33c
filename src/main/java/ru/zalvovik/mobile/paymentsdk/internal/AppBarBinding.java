/*
 * Wraps an already-inflated app bar layout and its toolbar child. bind looks up the toolbar under
 * the given root and casts the root to AppBarLayout, so the view passed in must be that layout.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.zalvovik.mobile.paymentsdk.R;

public final class AppBarBinding implements ViewBinding {
  /**
   * Корневой {@link android.view.View}, который содержит весь макет.
   */
  @NonNull
  public final AppBarLayout rootView;

  /**
   * Toolbar.
   */
  @NonNull
  public final MaterialToolbar appbar;

  public AppBarBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      MaterialToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an AppBarLayout. It runs only after
      // the toolbar was found.
      return new AppBarBinding((AppBarLayout) rootView, appbar);
    }
    // Reached only when the toolbar lookup broke out of the block, so id still holds R.id.appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
