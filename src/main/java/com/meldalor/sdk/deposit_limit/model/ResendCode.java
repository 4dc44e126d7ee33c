/*
 * Adds no fields or methods to AbstractStateData; only its type sets it apart.
 */
package com.meldalor.sdk.deposit_limit.model;

import com.meldalor.sdk.registration.AbstractStateData;

public class ResendCode extends AbstractStateData {

}
