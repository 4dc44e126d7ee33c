/*
 * A view model that adds no behaviour of its own. It gets its lifecycle handling from
 * BaseViewModelOld and forwards every IIdentRouterEventProducer member to the injected router
 * through Kotlin interface delegation.
 */
package com.meldalor.process.ident.identmethodfull.ui.viewmodel

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identmethodfull.ui.data.IdentMethodFullPayload
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IIdentRouterEventProducer

class IdentMethodFullViewModel(
    rx: RxEnvironment,
    payload: IdentMethodFullPayload,
    router: IIdentRouter
) : BaseViewModelOld(rx),
    IIdentMethodFullViewModel,
    IIdentRouterEventProducer by router
