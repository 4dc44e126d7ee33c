/*
 * Builder-style functions for Epoxy model collection blocks. Each one creates a new model for one
 * group-stage widget and runs the caller's initializer lambda on it through that widget's builder
 * interface. It then adds the configured model to the receiving collector.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.worldCupOverviewGroupStageGroupWidget(modelInitializer: WorldCupOverviewGroupStageGroupWidgetBuilder.() -> Unit) = this.add(WorldCupOverviewGroupStageGroupWidget_().apply(modelInitializer))
fun ModelCollector.worldCupOverviewGroupStageTeamWidget(modelInitializer: WorldCupOverviewGroupStageTeamWidgetBuilder.() -> Unit) = this.add(WorldCupOverviewGroupStageTeamWidget_().apply(modelInitializer))
fun ModelCollector.worldCupOverviewGroupStageTitleWidget(modelInitializer: WorldCupOverviewGroupStageTitleWidgetBuilder.() -> Unit) = this.add(WorldCupOverviewGroupStageTitleWidget_().apply(modelInitializer))
fun ModelCollector.worldCupOverviewGroupStageWidget(modelInitializer: WorldCupOverviewGroupStageWidgetBuilder.() -> Unit) = this.add(WorldCupOverviewGroupStageWidget_().apply(modelInitializer))
