package com.meldalor.core.security.api.domain

import com.solrerix.domain.core.security.model.SecurityInfo
import io.reactivex.Single

/**
 * The device's root and emulator state.
 */
interface ISecurityController {
    val rxSecurityInfo: Single<SecurityInfo>
}
