/*
 * Binds the base restrictions controller into this module's injection graph with the client
 * controller and profile-settings updater, adding no behaviour of its own.
 */
package com.meldalor.restrictions.impl.ru.domain.controller

import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.restrictions.commons.domain.controller.BaseRestrictionsController
import javax.inject.Inject

class RestrictionsController @Inject constructor(
    clientController: IClientController,
    profileSettingsUpdater: IProfileSettingsController.Updater
) : BaseRestrictionsController(clientController, profileSettingsUpdater)
