package ru.zalvovik.mobile.paymentsdk.internal;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of cp_fragment_new_password, made by NewPasswordBindingFunction.
 */
public final class CpFragmentNewPasswordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarBinding appbarInclude;

    @NonNull
    public final ButtonProgressBinding mainButtonInclude;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final FrameLayout passwordBlockingContainer;

    @NonNull
    public final FrameLayout passwordContainer;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final PasswordRulesBinding passwordRequirementsInclude;

    @NonNull
    public final LinearLayout scrollableContent;

    public CpFragmentNewPasswordBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull ButtonProgressBinding mainButtonInclude, @NonNull TextInputEditText password, @NonNull FrameLayout passwordBlockingContainer, @NonNull FrameLayout passwordContainer, @NonNull TextInputLayout passwordLayout, @NonNull PasswordRulesBinding passwordRequirementsInclude, @NonNull LinearLayout scrollableContent) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.mainButtonInclude = mainButtonInclude;
        this.password = password;
        this.passwordBlockingContainer = passwordBlockingContainer;
        this.passwordContainer = passwordContainer;
        this.passwordLayout = passwordLayout;
        this.passwordRequirementsInclude = passwordRequirementsInclude;
        this.scrollableContent = scrollableContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
