/*
 * Response for help center settings, whose settings payload may be null.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class HelpCenterSettingsResponse(
    val settings: HelpCenterSettingsDataResponse?
) : BaseResponse() {

    override fun isSuccess(): Boolean {
        // Success means the inherited result equals this exact tag; anything else fails.
        return result == "helpCenterSettings"
    }
}
