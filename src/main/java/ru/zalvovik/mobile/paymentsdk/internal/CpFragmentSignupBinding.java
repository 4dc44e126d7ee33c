package ru.zalvovik.mobile.paymentsdk.internal;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;

/**
 * Binding of cp_fragment_signup, made by SignUpBindingFactory.
 */
public final class CpFragmentSignupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarBinding appbarInclude;

    @NonNull
    public final LinearLayout credentialContainer;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final ButtonBinding mainButtonInclude;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final PasswordRulesBinding passwordRequirementsInclude;

    @NonNull
    public final TextInputEditText phoneNumber;

    @NonNull
    public final TextInputLayout phoneNumberLayout;

    @NonNull
    public final ProcessingView processingView;

    @NonNull
    public final LinearLayout scrollableContent;

    @NonNull
    public final MaterialTextView signUpInfo;

    public CpFragmentSignupBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude, @NonNull LinearLayout credentialContainer, @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout, @NonNull ButtonBinding mainButtonInclude, @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout, @NonNull PasswordRulesBinding passwordRequirementsInclude, @NonNull TextInputEditText phoneNumber, @NonNull TextInputLayout phoneNumberLayout, @NonNull ProcessingView processingView, @NonNull LinearLayout scrollableContent, @NonNull MaterialTextView signUpInfo) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.credentialContainer = credentialContainer;
        this.email = email;
        this.emailLayout = emailLayout;
        this.mainButtonInclude = mainButtonInclude;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.passwordRequirementsInclude = passwordRequirementsInclude;
        this.phoneNumber = phoneNumber;
        this.phoneNumberLayout = phoneNumberLayout;
        this.processingView = processingView;
        this.scrollableContent = scrollableContent;
        this.signUpInfo = signUpInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
