package com.meldalor.push.domain.controller

import com.meldalor.push.domain.data.InstallationIdWithToken
import io.reactivex.Maybe

/**
 * Service, controlling Azure's push notifications.
 */
interface IAzureController {
    /**
     * Registers on Azure, emitting the installation ID with token.
     */
    fun register(): Maybe<InstallationIdWithToken>
}
