/*
 * Empty step data used to ask for the SMS code again.
 */
package com.meldalor.passwordrecovery.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

class ResendSms : AbstractStateData()
