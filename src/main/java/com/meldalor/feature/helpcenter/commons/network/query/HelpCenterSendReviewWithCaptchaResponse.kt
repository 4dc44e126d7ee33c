/*
 * Reply to a captcha review; any result other than success counts as failure.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class HelpCenterSendReviewWithCaptchaResponse : BaseResponse() {
    override fun isSuccess(): Boolean {
        return "success" == result
    }
}
