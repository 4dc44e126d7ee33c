/*
 * Data for one auth process: its id and state, last error or rejection, login identity and method,
 * allowed and chosen auth methods, contact, code and session.
 */
package com.meldalor.core.session.impl.fon.network.query.v2

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.core.session.impl.fon.network.dto.AllowedAuthMethodDTO
import com.meldalor.core.session.impl.fon.network.dto.ClientsProcessAuthCodeDTO
import com.meldalor.core.session.impl.fon.network.dto.ClientsProcessErrorInfoDTO
import com.meldalor.core.session.impl.fon.network.dto.ClientsProcessRejectionInfoDTO
import com.meldalor.core.session.impl.fon.network.dto.SessionDTO

/**
 * As a data class it gets equals, hashCode, copy and toString built from all eleven properties, so
 * two states can be compared by value.
 */
internal data class AuthProcessStateResponse(
    val processId: String,
    val processState: String,
    val lastError: ClientsProcessErrorInfoDTO?,
    val rejectionReason: ClientsProcessRejectionInfoDTO?,
    val loginIdent: String,
    val loginMethod: String?,
    val allowedAuthMethods: List<AllowedAuthMethodDTO>,
    val authMethod: String?,
    val authContact: String?,
    val authCode: ClientsProcessAuthCodeDTO?,
    val session: SessionDTO?
) : BaseResponse()
