/*
 * Password-recovery state data with no fields of its own.
 */
package com.meldalor.tsupis.registration.model.password_recovery;

import com.meldalor.sdk.registration.AbstractStateData;

public class ResendSms extends AbstractStateData {
}
