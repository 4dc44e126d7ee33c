package com.meldalor.passwordchange.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

/**
 * Asks for the confirmation code again; carries no data.
 */
class ResendCode : AbstractStateData()
