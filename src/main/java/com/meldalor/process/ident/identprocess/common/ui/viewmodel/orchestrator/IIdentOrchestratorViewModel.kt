/*
 * Joins the process orchestrator view-model contract over view state VS with the ident router
 * event producer.
 */
package com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator

import com.meldalor.process.core.ui.viewmodel.orchestrator.IProcessOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IIdentRouterEventProducer

interface IIdentOrchestratorViewModel<VS> : IProcessOrchestratorViewModel<VS>, IIdentRouterEventProducer
