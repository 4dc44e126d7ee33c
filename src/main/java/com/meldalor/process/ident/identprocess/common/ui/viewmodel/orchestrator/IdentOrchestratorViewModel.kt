/*
 * Abstract ident orchestrator view model built on BaseViewModelOld with the Rx environment; Kotlin
 * interface delegation forwards router-event members to the injected producer.
 */
package com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.ui.routing.IIdentRouterEventProducer

abstract class IdentOrchestratorViewModel<VS>(
        rx: RxEnvironment,
        routerEventProducer: IIdentRouterEventProducer
) : BaseViewModelOld(rx), IIdentOrchestratorViewModel<VS>, IIdentRouterEventProducer by routerEventProducer
