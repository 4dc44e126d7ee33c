/*
 * Binds the shared restriction widget agent to the verification types and navigation events used
 * here. The base agent gets restriction state from the use case, builds widgets through the widget
 * provider and passes navigation events to the handler.
 */
package com.meldalor.restrictions.impl.ru.ui.agent

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.api.fon.domain.usecase.IRestrictionUC
import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionNavigationHandler
import com.meldalor.restrictions.commons.ui.agent.BaseRestrictionWidgetAgent
import com.meldalor.restrictions.commons.ui.widget.IRestrictionWidgetProvider
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent

import javax.inject.Inject
import javax.inject.Named

/**
 * The named qualifier picks which IScopesProvider binding is injected, so the agent's work runs in
 * the scopes that binding provides. The five dependencies go to the base in the same order they
 * are declared.
 */
class RestrictionWidgetAgent @Inject constructor(
    schedulerProvider: ISchedulerProvider,
    @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
    restrictionWidgetProvider: IRestrictionWidgetProvider<VerificationStatus, VerificationProcessStatus>,
    restrictionUC: IRestrictionUC<VerificationStatus, VerificationProcessStatus, RestrictionNavigationEvent>,
    restrictionNavigationHandler: IRestrictionNavigationHandler<RestrictionNavigationEvent>
) : BaseRestrictionWidgetAgent<VerificationStatus, VerificationProcessStatus, RestrictionNavigationEvent>(
    schedulerProvider,
    scopesProvider,
    restrictionWidgetProvider,
    restrictionUC,
    restrictionNavigationHandler
)
