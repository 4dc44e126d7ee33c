/*
 * Turns one layout resource into a holder of its FrameLayout root and six child views, which
 * callers then reach through final fields instead of repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. Callers can also pass a tree inflated elsewhere
 * straight to bind. bind resolves each child by ID and builds the holder only once all six are
 * found, so a holder never carries a missing view.
 */
package com.solrerix.ui.password_recovery.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.password_recovery.impl.R;
import com.meldalor.core.impl.fon.ui.widget.captcha.CaptchaWidget;
import com.meldalor.core.uikit.widgets.footer.FooterWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FPasswordRecoveryCreateProcessV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it so callers can attach or display the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton accessLostB;

  @NonNull
  public final CaptchaWidget captchaWidget;

  @NonNull
  public final FooterWidget footerWidget;

  @NonNull
  public final TabLayout processTypeTl;

  @NonNull
  public final ViewFlipper processTypeVf;

  @NonNull
  public final MaterialButton submitB;

  private FPasswordRecoveryCreateProcessV2Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton accessLostB, @NonNull CaptchaWidget captchaWidget,
      @NonNull FooterWidget footerWidget, @NonNull TabLayout processTypeTl,
      @NonNull ViewFlipper processTypeVf, @NonNull MaterialButton submitB) {
    this.rootView = rootView;
    this.accessLostB = accessLostB;
    this.captchaWidget = captchaWidget;
    this.footerWidget = footerWidget;
    this.processTypeTl = processTypeTl;
    this.processTypeVf = processTypeVf;
    this.submitB = submitB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPasswordRecoveryCreateProcessV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to take layout parameters from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPasswordRecoveryCreateProcessV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from the
    // parent, while the attach step below is done by hand. That step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.f_password_recovery_create_process_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPasswordRecoveryCreateProcessV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the block so that after a break it still holds the ID that failed,
    // which the code after the block turns into a message.
    missingId: {
      id = R.id.access_lost_b;
      MaterialButton accessLostB = rootView.findViewById(id);
      if (accessLostB == null) {
        break missingId;
      }

      id = R.id.captcha_widget;
      CaptchaWidget captchaWidget = rootView.findViewById(id);
      if (captchaWidget == null) {
        break missingId;
      }

      id = R.id.footer_widget;
      FooterWidget footerWidget = rootView.findViewById(id);
      if (footerWidget == null) {
        break missingId;
      }

      id = R.id.process_type_tl;
      TabLayout processTypeTl = rootView.findViewById(id);
      if (processTypeTl == null) {
        break missingId;
      }

      id = R.id.process_type_vf;
      ViewFlipper processTypeVf = rootView.findViewById(id);
      if (processTypeVf == null) {
        break missingId;
      }

      id = R.id.submit_b;
      MaterialButton submitB = rootView.findViewById(id);
      if (submitB == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new FPasswordRecoveryCreateProcessV2Binding((FrameLayout) rootView, accessLostB,
          captchaWidget, footerWidget, processTypeTl, processTypeVf, submitB);
    }
    // For example, if captcha_widget is absent, accessLostB has already been found, id still holds
    // R.id.captcha_widget, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
