/*
 * Adds no fields or methods; all its content comes from AbstractStateData.
 */
package com.meldalor.sdk.password_change.model;

import com.meldalor.sdk.registration.AbstractStateData;

public class ResendCode extends AbstractStateData {
}
