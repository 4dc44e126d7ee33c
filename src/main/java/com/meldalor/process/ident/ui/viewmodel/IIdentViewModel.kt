/*
 * View model contract that merges the routing and toolbar title roles and adds a session refresh
 * call.
 */
package com.meldalor.process.ident.ui.viewmodel

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.toolbar.IIdentToolbarDelegate

interface IIdentViewModel : IViewModel, IIdentRouter, IIdentToolbarDelegate {

    fun updateSession()
}
