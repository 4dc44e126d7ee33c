/*
 * Reports success only when result equals "profileUpdated" in any letter case, as the common
 * settings response does.
 */
package com.meldalor.core.profile.impl.fon.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class UpdateClientProfileMarketingSettingsResponse : BaseResponse() {
    override fun isSuccess(): Boolean = result.equals("profileUpdated", ignoreCase = true)
}
