/*
 * Event wrapping the primary bet filter info for a profile.
 */
package com.meldalor.operations.tablet.transferevent

import com.meldalor.operations.ui.vo.filter.ProfileBetPrimaryFiltersInfo

data class BetPrimaryFiltersEvent(val primaryFiltersInfo: ProfileBetPrimaryFiltersInfo)
