package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;
import ru.zalvovik.mobile.paymentsdk.internal.feature.captcha.presentation.CpCaptchaView;

/**
 * Binding of cp_fragment_signin: the phone, the password, the captcha and the sign-in button.
 */
public final class PhoneCaptchaBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final TextInputEditText phoneNumber;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final CpCaptchaView captchaView;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final MaterialButton singleButton;
    @NonNull
    public final ProcessingView processingView;

    public PhoneCaptchaBinding(@NonNull View rootView, @NonNull AppBarBinding appbarInclude,
                               @NonNull TextInputEditText phoneNumber, @NonNull TextInputEditText password,
                               @NonNull CpCaptchaView captchaView, @NonNull MaterialButton closeButton,
                               @NonNull MaterialButton singleButton, @NonNull ProcessingView processingView) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.captchaView = captchaView;
        this.closeButton = closeButton;
        this.singleButton = singleButton;
        this.processingView = processingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws on the first required view that the root lacks, naming its id.
     */
    @NonNull
    public static PhoneCaptchaBinding bind(@NonNull View rootView) {
        int id = R.id.appbar_include;
        View appbarInclude = ViewBindings.findChildViewById(rootView, id);
        if (appbarInclude != null) {
            id = R.id.phone_number;
            TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber != null) {
                id = R.id.password;
                TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
                if (password != null) {
                    id = R.id.captcha_view;
                    CpCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
                    if (captchaView != null) {
                        id = R.id.close_button;
                        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
                        if (closeButton != null) {
                            id = R.id.single_button;
                            MaterialButton singleButton = ViewBindings.findChildViewById(rootView, id);
                            if (singleButton != null) {
                                id = R.id.processingView;
                                ProcessingView processingView = ViewBindings.findChildViewById(rootView, id);
                                if (processingView != null) {
                                    return new PhoneCaptchaBinding(rootView, AppBarBinding.bind(appbarInclude),
                                            phoneNumber, password, captchaView, closeButton, singleButton,
                                            processingView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
