/*
 * Combines the result of a common settings update and a system settings update into one response.
 */
package com.meldalor.core.profile.impl.fon.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class UpdateClientBetSettingsResponse(
        private val clientProfileCommonSettingsResponse: UpdateClientProfileCommonSettingsResponse,
        private val clientProfileSystemSettingsResponse: UpdateClientProfileSystemSettingsResponse
) : BaseResponse() {
    /**
     * Success needs both parts to report success, so a failure in either one marks the whole
     * update as failed.
     */
    override fun isSuccess(): Boolean = clientProfileCommonSettingsResponse.isSuccess && clientProfileSystemSettingsResponse.isSuccess
}
