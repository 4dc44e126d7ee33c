/*
 * Abstract base that joins the older base view model, built from an RxEnvironment, with the
 * orchestrator contract.
 */
package com.meldalor.process.core.ui.viewmodel.orchestrator

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment

abstract class ProcessOrchestratorViewModel<VS>(rx: RxEnvironment) :
    BaseViewModelOld(rx), IProcessOrchestratorViewModel<VS>
