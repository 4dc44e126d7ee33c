/*
 * Stateless singleton marker with no fields or behaviour.
 */
package com.meldalor.phonechange.commons.fon.ui.view.data

object PhoneChangeProcessCancellation
