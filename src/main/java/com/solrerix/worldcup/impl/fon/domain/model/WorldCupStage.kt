/*
 * Describes a tournament stage; its kind, name and description may each be null.
 */
package com.solrerix.worldcup.impl.fon.domain.model

import com.solrerix.worldcup.api.domain.model.WorldCupStageKind

data class WorldCupStage(
    val stageKind: WorldCupStageKind?,
    val name: String?,
    val description: String?,
)
