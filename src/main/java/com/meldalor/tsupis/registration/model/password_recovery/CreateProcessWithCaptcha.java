/*
 * Immutable password-recovery state data that holds a contact (phone or email, either may be null)
 * together with a captcha identifier and captcha info, both required non-null.
 */
package com.meldalor.tsupis.registration.model.password_recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.sdk.registration.AbstractStateData;

public class CreateProcessWithCaptcha extends AbstractStateData {
    @Nullable
    private final String phone;
    @Nullable
    private final String email;
    @NonNull
    private final String captchaId;
    @NonNull
    private final String captchaInfo;

    /**
     * Stores the arguments as given; nothing checks that at least one contact is present.
     */
    public CreateProcessWithCaptcha(@Nullable String phone,
                                    @Nullable String email,
                                    @NonNull String captchaId,
                                    @NonNull String captchaInfo) {
        this.phone = phone;
        this.email = email;
        this.captchaId = captchaId;
        this.captchaInfo = captchaInfo;
    }
}
