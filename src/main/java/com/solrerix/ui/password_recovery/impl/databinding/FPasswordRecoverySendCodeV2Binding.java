/*
 * Inflates a layout and binds its FrameLayout root and six child views, among them a PIN entry
 * widget and two custom widgets, into a holder with final public fields. Both inflate overloads
 * end in bind, which looks up each child by ID in a fixed order. bind builds the holder only when
 * no child is missing; otherwise it throws before any holder exists. Callers can also pass an
 * already inflated tree straight to bind.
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
import com.solrerix.ui.password_recovery.widget.sendcode.ResendCodeWidget;
import com.solrerix.ui.password_recovery.widget.sendcode.SendCodeHeaderWidget;
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget;
import com.meldalor.core.uikit.widgets.footer.FooterWidget;
import com.google.android.material.button.MaterialButton;

public final class FPasswordRecoverySendCodeV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the six public fields are views found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelB;

  @NonNull
  public final PinWidget codeWidget;

  @NonNull
  public final FooterWidget footerWidget;

  @NonNull
  public final ResendCodeWidget resendCodeB;

  @NonNull
  public final MaterialButton submitB;

  @NonNull
  public final SendCodeHeaderWidget titleWidget;

  private FPasswordRecoverySendCodeV2Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelB, @NonNull PinWidget codeWidget,
      @NonNull FooterWidget footerWidget, @NonNull ResendCodeWidget resendCodeB,
      @NonNull MaterialButton submitB, @NonNull SendCodeHeaderWidget titleWidget) {
    this.rootView = rootView;
    this.cancelB = cancelB;
    this.codeWidget = codeWidget;
    this.footerWidget = footerWidget;
    this.resendCodeB = resendCodeB;
    this.submitB = submitB;
    this.titleWidget = titleWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPasswordRecoverySendCodeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPasswordRecoverySendCodeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent. The addView below then attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.f_password_recovery_send_code_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPasswordRecoverySendCodeV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.cancel_b;
      MaterialButton cancelB = rootView.findViewById(id);
      if (cancelB == null) {
        break missingId;
      }

      id = R.id.code_widget;
      PinWidget codeWidget = rootView.findViewById(id);
      if (codeWidget == null) {
        break missingId;
      }

      id = R.id.footer_widget;
      FooterWidget footerWidget = rootView.findViewById(id);
      if (footerWidget == null) {
        break missingId;
      }

      id = R.id.resend_code_b;
      // The result is assigned as a ResendCodeWidget, so a view with this ID but of another type
      // fails here with a ClassCastException rather than the missing-view error.
      ResendCodeWidget resendCodeB = rootView.findViewById(id);
      if (resendCodeB == null) {
        break missingId;
      }

      id = R.id.submit_b;
      MaterialButton submitB = rootView.findViewById(id);
      if (submitB == null) {
        break missingId;
      }

      id = R.id.title_widget;
      SendCodeHeaderWidget titleWidget = rootView.findViewById(id);
      if (titleWidget == null) {
        break missingId;
      }

      return new FPasswordRecoverySendCodeV2Binding((FrameLayout) rootView, cancelB, codeWidget,
          footerWidget, resendCodeB, submitB, titleWidget);
    }
    // For example, if cancel_b, code_widget and footer_widget are present but resend_code_b is
    // not, id holds R.id.resend_code_b and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
