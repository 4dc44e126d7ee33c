/*
 * Holds the four parts of a client profile reply on top of what BaseResponse carries: client info,
 * profile, default profile and responsible gaming data, each nullable, so any of them may be
 * absent.
 */
package com.meldalor.core.profile.impl.fon.network.query

import com.meldalor.core.profile.impl.fon.network.dto.ClientInfoDTO
import com.meldalor.core.profile.impl.fon.network.dto.DefaultProfileDTO
import com.meldalor.core.profile.impl.fon.network.dto.ProfileDTO
import com.meldalor.core.profile.impl.fon.network.dto.ResponsibleGamingDTO
import com.meldalor.core.session.api.network.response.BaseResponse

class ClientProfileResponse(
        val clientInfo: ClientInfoDTO?,
        val profile: ProfileDTO?,
        val defaultProfile: DefaultProfileDTO?,
        val responsibleGaming: ResponsibleGamingDTO?
) : BaseResponse()
