/*
 * Holds the email and optional confirmation settings sent by createProcess.
 */
package com.meldalor.email.impl.fon.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

class CreateProcess(
    val email: String,
    val emailMessageConfirmationURI: String?,
    val emailMessageShowCode: Boolean?
) : AbstractStateData(null)
