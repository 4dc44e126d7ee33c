/*
 * Holds the SMS code the user entered for this flow, stored unchanged in one non-null string
 * field.
 */
package com.meldalor.tsupis.registration.model.reg_qiwi;

import androidx.annotation.NonNull;

import com.meldalor.sdk.registration.AbstractStateData;

@SuppressWarnings("CanBeFinal")
public class SendSmsCode extends AbstractStateData {

	private final String smsCode;

	public SendSmsCode (@NonNull String smsCode) {
		this.smsCode = smsCode;
	}

}
