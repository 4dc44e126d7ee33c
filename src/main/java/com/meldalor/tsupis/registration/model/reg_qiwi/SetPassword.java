/*
 * Holds the password chosen in this flow as one non-null string, stored exactly as given with no
 * checks or transformation.
 */
package com.meldalor.tsupis.registration.model.reg_qiwi;

import androidx.annotation.NonNull;

import com.meldalor.sdk.registration.AbstractStateData;

@SuppressWarnings("CanBeFinal")
public class SetPassword extends AbstractStateData {

	private final String password;

	public SetPassword (@NonNull String password) {
		this.password = password;
	}

}
