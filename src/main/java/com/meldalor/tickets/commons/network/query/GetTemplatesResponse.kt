/*
 * Response body holding the template groups as a List of TemplateGroupDTO in list.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.dto.TemplateGroupDTO

class GetTemplatesResponse(val list: List<TemplateGroupDTO>) : BaseResponse()
