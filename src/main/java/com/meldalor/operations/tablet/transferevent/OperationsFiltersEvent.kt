/*
 * Event wrapping the operations filter info for a profile.
 */
package com.meldalor.operations.tablet.transferevent

import com.meldalor.operations.ui.vo.filter.ProfileOperationsFiltersInfo

data class OperationsFiltersEvent(val filtersInfo: ProfileOperationsFiltersInfo)
