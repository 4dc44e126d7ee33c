/*
 * Base class for identification page view models. It passes the Rx environment to
 * ProcessPageViewModel and keeps the orchestrator in a private field that subclasses cannot reach
 * directly.
 */
package com.meldalor.process.ident.identprocess.common.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.ProcessPageViewModel
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IIdentOrchestratorViewModel

abstract class IdentPageViewModel(
        rx: RxEnvironment,
        private val orchestrator: IIdentOrchestratorViewModel<*>
) : ProcessPageViewModel(rx), IIdentPageViewModel
