/*
 * Collects one World Cup view: caption, stage, segment ID sets and optional lists of news,
 * play-off standings, groups, teams, stages and events.
 */
package com.solrerix.worldcup.impl.fon.domain.model

import com.solrerix.worldcup.api.domain.model.WorldCupStageKind

/**
 * Segment ID sets are never null but may be empty; mainSegmentId and every list may be null.
 */
data class WorldCupData(
    val caption: String?,
    val stageCode: WorldCupStageKind?,
    val segmentIds: Set<Int>,
    val mainSegmentId: Int?,
    val resultSegmentsIds: Set<Int>,
    val specialBetsSegments: Set<Int>,
    val newsIds: List<String>?,
    val playOffStandings: List<PlayOffStanding>?,
    val groups: List<WorldCupGroupData>?,
    val teams: List<WorldCupTeamData>?,
    val stages: List<WorldCupStage>?,
    val contentEvents: List<WorldCupEvent>?,
)
