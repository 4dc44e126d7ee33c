package com.meldalor.tsupis.registration.model.reg_super

import com.meldalor.sdk.registration.AbstractStateData

/**
 * Stage: create the process. The fields are sent as they are named; the password is kept so the
 * flow can sign in once registration completes.
 */
class CreateProcess(
    val name: String,
    val surname: String?,
    val secondName: String?,
    val phone: String,
    val email: String,
    val password: String,
    val advertInfo: String?,
    val promocode: String,
) : AbstractStateData()
