/*
 * Inflates a layout and binds its FrameLayout root, two buttons, a footer, a password input layout
 * with its edit text, and a text view into one holder. Each inflate overload creates the tree and
 * then calls bind. bind checks the six IDs in a fixed order and either returns a fully populated
 * holder or throws naming the first absent view. The fields are final and public, so callers read
 * the views directly and never rebind them.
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
import com.meldalor.core.commons.ui.widget.inputlayout.PasswordTextInputLayout;
import com.meldalor.core.uikit.widgets.edittext.CustomTextInputEditText;
import com.meldalor.core.uikit.widgets.footer.FooterWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FPasswordRecoverySetPasswordV2Binding implements ViewBinding {
  /**
   * Root of the bound tree; every public field below is found inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelB;

  @NonNull
  public final FooterWidget footerWidget;

  @NonNull
  public final CustomTextInputEditText passwordEt;

  @NonNull
  public final PasswordTextInputLayout passwordIl;

  @NonNull
  public final MaterialTextView passwordRequirementsTv;

  @NonNull
  public final MaterialButton submitB;

  private FPasswordRecoverySetPasswordV2Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelB, @NonNull FooterWidget footerWidget,
      @NonNull CustomTextInputEditText passwordEt,
      @NonNull PasswordTextInputLayout passwordIl,
      @NonNull MaterialTextView passwordRequirementsTv, @NonNull MaterialButton submitB) {
    this.rootView = rootView;
    this.cancelB = cancelB;
    this.footerWidget = footerWidget;
    this.passwordEt = passwordEt;
    this.passwordIl = passwordIl;
    this.passwordRequirementsTv = passwordRequirementsTv;
    this.submitB = submitB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPasswordRecoverySetPasswordV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout parameters from the root's XML have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPasswordRecoverySetPasswordV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, which fails
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.f_password_recovery_set_password_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPasswordRecoverySetPasswordV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so a break leaves it set to the ID that was not found.
    missingId: {
      id = R.id.cancel_b;
      MaterialButton cancelB = rootView.findViewById(id);
      if (cancelB == null) {
        break missingId;
      }

      id = R.id.footer_widget;
      FooterWidget footerWidget = rootView.findViewById(id);
      if (footerWidget == null) {
        break missingId;
      }

      id = R.id.password_et;
      // findViewById searches the whole subtree, so the edit text is found even when it sits
      // inside the input layout looked up next.
      CustomTextInputEditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_il;
      PasswordTextInputLayout passwordIl = rootView.findViewById(id);
      if (passwordIl == null) {
        break missingId;
      }

      id = R.id.password_requirements_tv;
      MaterialTextView passwordRequirementsTv = rootView.findViewById(id);
      if (passwordRequirementsTv == null) {
        break missingId;
      }

      id = R.id.submit_b;
      MaterialButton submitB = rootView.findViewById(id);
      if (submitB == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a FrameLayout for the cast to
      // succeed.
      return new FPasswordRecoverySetPasswordV2Binding((FrameLayout) rootView, cancelB, footerWidget,
          passwordEt, passwordIl, passwordRequirementsTv, submitB);
    }
    // For example, if only password_requirements_tv is absent, the first four lookups pass, id
    // holds R.id.password_requirements_tv, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
