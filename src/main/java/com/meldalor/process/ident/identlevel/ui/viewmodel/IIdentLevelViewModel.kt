/*
 * Declares the contract for the level-choice view model: it picks an identification level or the
 * non-Russian-citizen path, and forwards routing events.
 */
package com.meldalor.process.ident.identlevel.ui.viewmodel

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.ui.routing.IIdentRouterEventProducer

interface IIdentLevelViewModel : IViewModel, IIdentRouterEventProducer {
    fun proceedToIdent(level: IdentLevel)
    fun proceedToNonRussianCitizenIdent()
}
