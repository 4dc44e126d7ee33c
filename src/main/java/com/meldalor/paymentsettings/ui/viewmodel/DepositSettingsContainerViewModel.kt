/*
 * Container view model with no logic of its own. Kotlin interface delegation forwards every
 * routing action and event member to the injected router. BaseViewModel receives the scopes and
 * schedulers.
 */
package com.meldalor.paymentsettings.ui.viewmodel

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouter
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouterActionConsumer
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouterEventProducer

/**
 * Both routing interfaces delegate to the same router object.
 */
internal class DepositSettingsContainerViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    router: IDepositSettingsRouter
): BaseViewModel(scopesProvider, schedulersProvider), IDepositSettingsContainerViewModel,
    IDepositSettingsRouterActionConsumer by router,
    IDepositSettingsRouterEventProducer by router
