/*
 * Declares a suspending fetch of LineupData for an integer event ID, wrapped in FResult.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.event.model.LineupData

interface IGetEventUC {
    suspend operator fun invoke(eventID: Int): FResult<LineupData>
}
