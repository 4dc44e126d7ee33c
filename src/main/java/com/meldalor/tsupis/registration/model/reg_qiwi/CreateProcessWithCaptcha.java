/*
 * Same phone and email input as the plain create step, except that a captcha id and captcha info
 * replace the optional advert string, so all four values are declared non-null and are stored
 * unchanged.
 */
package com.meldalor.tsupis.registration.model.reg_qiwi;

import androidx.annotation.NonNull;

import com.meldalor.sdk.registration.AbstractStateData;

@SuppressWarnings("CanBeFinal")
public class CreateProcessWithCaptcha extends AbstractStateData {

	private final String phone;
	private final String email;
	private final String captchaId;
	private final String captchaInfo;

	public CreateProcessWithCaptcha (
			@NonNull String phone,
			@NonNull String email,
			@NonNull String captchaId,
			@NonNull String captchaInfo
	) {
		this.phone = phone;
		this.email = email;
		this.captchaId = captchaId;
		this.captchaInfo = captchaInfo;
	}

}
