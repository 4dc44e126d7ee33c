/*
 * Form data for starting the process: the phone number plus an optional sign key handed to the
 * base state data.
 */
package com.meldalor.phonechange.commons.fon.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

class CreateProcess @JvmOverloads constructor(val phoneNumber: String, signKey: String? = null) : AbstractStateData(signKey) {

}
