/*
 * Holds discipline sections together with the single line type they share.
 */
package com.meldalor.line.commons.domain.data

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Section

data class SportTableData(val sections: List<Section.DisciplineSection>, val lineType: LineType)
