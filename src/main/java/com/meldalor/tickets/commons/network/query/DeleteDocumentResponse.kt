/*
 * Response body carrying one MessageDocumentDTO in document, besides what BaseResponse itself
 * holds.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.dto.MessageDocumentDTO

class DeleteDocumentResponse(val document: MessageDocumentDTO) : BaseResponse()
