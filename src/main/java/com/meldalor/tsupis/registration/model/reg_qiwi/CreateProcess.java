/*
 * Immutable holder for the first step's input: a phone and an email, both declared non-null, plus
 * an optional advert info string that may stay null.
 */
package com.meldalor.tsupis.registration.model.reg_qiwi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.sdk.registration.AbstractStateData;

@SuppressWarnings("CanBeFinal")
public class CreateProcess extends AbstractStateData {

	private final String phone;
	private final String email;
	private final String advertInfo;

	public CreateProcess (
			@NonNull String phone,
			@NonNull String email,
			@Nullable String advertInfo
	) {
		this.phone = phone;
		this.email = email;
		this.advertInfo = advertInfo;
	}

}
