/*
 * Contract that joins the base view-model interface with emitting identification routing events.
 */
package com.meldalor.process.ident.identmethodfull.ui.viewmodel

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.process.ident.ui.routing.IIdentRouterEventProducer

interface IIdentMethodFullViewModel :
    IViewModel,
    IIdentRouterEventProducer
