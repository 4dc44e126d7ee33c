/*
 * Step data carrying the SMS code sent in the waitForSmsCode state.
 */
package com.meldalor.passwordrecovery.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

class SendSmsCode(val smsCode: String) : AbstractStateData()
