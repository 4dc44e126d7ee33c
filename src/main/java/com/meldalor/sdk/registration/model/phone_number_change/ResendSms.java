/*
 * State data with no fields, so the type by itself identifies the step.
 */
package com.meldalor.sdk.registration.model.phone_number_change;

import com.meldalor.sdk.registration.AbstractStateData;

public class ResendSms extends AbstractStateData {
}
