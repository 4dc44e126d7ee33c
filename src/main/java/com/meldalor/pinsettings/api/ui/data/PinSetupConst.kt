/*
 * Holds an integer request code and a string key used by the PIN setup code.
 */
package com.meldalor.pinsettings.api.ui.data

object PinSetupConst {

    const val REQUEST_CODE = 5

    const val IS_PIN_CREATED = "is_pin_created"

}
