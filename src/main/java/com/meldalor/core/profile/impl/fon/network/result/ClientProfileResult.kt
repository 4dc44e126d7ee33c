/*
 * Bundles client info, profile, default profile and responsible-gaming DTOs into one immutable
 * value, so one result carries all four parts together.
 */
package com.meldalor.core.profile.impl.fon.network.result

import com.meldalor.core.profile.impl.fon.network.dto.ClientInfoDTO
import com.meldalor.core.profile.impl.fon.network.dto.DefaultProfileDTO
import com.meldalor.core.profile.impl.fon.network.dto.ProfileDTO
import com.meldalor.core.profile.impl.fon.network.dto.ResponsibleGamingDTO

data class ClientProfileResult(
        val clientInfo: ClientInfoDTO,
        val profile: ProfileDTO,
        val defaultProfile: DefaultProfileDTO,
        val responsibleGaming: ResponsibleGamingDTO
)
