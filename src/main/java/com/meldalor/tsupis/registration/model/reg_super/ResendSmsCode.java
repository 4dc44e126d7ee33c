/*
 * Has no fields; an instance carries only its type and comes from an empty constructor.
 */
package com.meldalor.tsupis.registration.model.reg_super;

import com.meldalor.sdk.registration.AbstractStateData;

@SuppressWarnings("CanBeFinal")
public class ResendSmsCode extends AbstractStateData {

	@SuppressWarnings("unused")
	public ResendSmsCode () {
	}

}
