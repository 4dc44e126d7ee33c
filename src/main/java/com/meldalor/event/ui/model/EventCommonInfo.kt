package com.meldalor.event.ui.model

import com.meldalor.sdk.line.model.LineType

/**
 * Contains common info that is required for any type of event panel. Determines type of line and discipline
 *
 * @property lineType type of line
 * @property disciplineId id of the discipline
 */
data class EventCommonInfo(
        val lineType: LineType,
        val disciplineId: Int
)
