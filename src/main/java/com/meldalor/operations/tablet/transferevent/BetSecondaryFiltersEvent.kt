/*
 * Event wrapping the secondary bet filter info for a profile.
 */
package com.meldalor.operations.tablet.transferevent

import com.meldalor.operations.ui.vo.filter.ProfileBetSecondaryFiltersInfo

data class BetSecondaryFiltersEvent(val secondaryFiltersInfo: ProfileBetSecondaryFiltersInfo)
