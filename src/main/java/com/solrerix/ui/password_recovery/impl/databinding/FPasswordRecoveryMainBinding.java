/*
 * Inflates a layout whose root is a FrameLayout and exposes that root together with one nested
 * FrameLayout found by ID. Both inflate overloads end in bind, the only method that constructs the
 * holder, so a holder always carries both views.
 */
package com.solrerix.ui.password_recovery.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.password_recovery.impl.R;

public final class FPasswordRecoveryMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout passwordRecoveryMainContainerFl;

  private FPasswordRecoveryMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout passwordRecoveryMainContainerFl) {
    this.rootView = rootView;
    this.passwordRecoveryMainContainerFl = passwordRecoveryMainContainerFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPasswordRecoveryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters come from a parent, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPasswordRecoveryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.f_password_recovery_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPasswordRecoveryMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.password_recovery_main_container_fl;
      FrameLayout passwordRecoveryMainContainerFl = rootView.findViewById(id);
      if (passwordRecoveryMainContainerFl == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout.
      return new FPasswordRecoveryMainBinding((FrameLayout) rootView,
          passwordRecoveryMainContainerFl);
    }
    // If the container is missing, id still holds its ID, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
