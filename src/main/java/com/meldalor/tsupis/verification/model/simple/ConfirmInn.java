/*
 * Step data with no fields of its own, so only its type marks the step.
 */
package com.meldalor.tsupis.verification.model.simple;

import com.meldalor.sdk.registration.AbstractStateData;

public class ConfirmInn extends AbstractStateData {
}
