/*
 * Response type of the click-stream POST, adding nothing to BaseResponse.
 */
package com.meldalor.analytics.common.clickstream.query

import com.meldalor.core.session.api.network.response.BaseResponse

class ClickStreamResponse : BaseResponse()
