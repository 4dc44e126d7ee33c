/*
 * Response holding the content found by id; the content may be null.
 */
package com.meldalor.core.content.impl.fon.network.query

import com.meldalor.core.content.api.domain.data.Content
import com.meldalor.core.session.api.network.response.BaseResponse

class ContentByIdResponse(val content: Content?) : BaseResponse()
