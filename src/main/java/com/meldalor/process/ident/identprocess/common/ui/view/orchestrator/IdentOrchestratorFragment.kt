/*
 * Narrows the generic process orchestrator fragment to identification flows: its view model must
 * be an IIdentOrchestratorViewModel with any type argument.
 */
package com.meldalor.process.ident.identprocess.common.ui.view.orchestrator

import com.meldalor.process.core.ui.view.ProcessOrchestratorFragment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IIdentOrchestratorViewModel

abstract class IdentOrchestratorFragment<OVM : IIdentOrchestratorViewModel<*>>: ProcessOrchestratorFragment<OVM>()
