/*
 * Holds the email-confirmation create request: a required email, plus an optional confirmation URI
 * and an optional show-code flag, either of which may stay null.
 */
package com.meldalor.tsupis.registration.model.email_confirmation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.sdk.registration.AbstractStateData;

public class CreateProcess extends AbstractStateData {

	@NonNull
	private final String email;

	@Nullable
	private final String emailMessageConfirmationURI;

	/**
	 * Boxed so that null can mean the flag was not given.
	 */
	@Nullable
	private final Boolean emailMessageShowCode;

	public CreateProcess(@NonNull String email,
						 @Nullable String emailMessageConfirmationURI,
						 @Nullable Boolean emailMessageShowCode) {
		this.email = email;
		this.emailMessageConfirmationURI = emailMessageConfirmationURI;
		this.emailMessageShowCode = emailMessageShowCode;
	}
}
