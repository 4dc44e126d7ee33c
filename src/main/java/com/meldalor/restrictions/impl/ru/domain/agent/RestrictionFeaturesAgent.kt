/*
 * Binds the base restriction-features agent into this module's injection graph, passing the
 * session and restriction watchers through unchanged and adding no behaviour.
 */
package com.meldalor.restrictions.impl.ru.domain.agent

import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.commons.domain.agent.BaseRestrictionFeaturesAgent
import javax.inject.Inject

class RestrictionFeaturesAgent @Inject constructor(
    sessionWatcher: ISessionController.Watcher,
    restrictionWatcher: IRestrictionsController.Watcher
) : BaseRestrictionFeaturesAgent(sessionWatcher, restrictionWatcher)
