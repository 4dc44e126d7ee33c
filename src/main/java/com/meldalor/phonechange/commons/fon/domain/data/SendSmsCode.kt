/*
 * Form data that carries the code for the SMS code step.
 */
package com.meldalor.phonechange.commons.fon.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

class SendSmsCode (val code: String) : AbstractStateData() {

}
