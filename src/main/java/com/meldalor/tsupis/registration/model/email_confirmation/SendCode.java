/*
 * Carries the single non-null code the user enters to confirm the email.
 */
package com.meldalor.tsupis.registration.model.email_confirmation;

import androidx.annotation.NonNull;

import com.meldalor.sdk.registration.AbstractStateData;

public class SendCode extends AbstractStateData {

	@NonNull
	private final String code;

	public SendCode(@NonNull String code) {
		this.code = code;
	}
}
