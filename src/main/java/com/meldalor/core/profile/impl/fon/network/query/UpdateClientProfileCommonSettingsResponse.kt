/*
 * Treats the update as successful only when result equals "profileUpdated", ignoring letter case.
 */
package com.meldalor.core.profile.impl.fon.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class UpdateClientProfileCommonSettingsResponse : BaseResponse() {
    override fun isSuccess(): Boolean = result.equals("profileUpdated", ignoreCase = true)
}
