package com.meldalor.passwordchange.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

/**
 * Asks the server to move on to the new password step; carries no data.
 */
class EnterNewPassword : AbstractStateData()
