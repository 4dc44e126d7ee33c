/*
 * Event holding the single ProfileType value for a tab change.
 */
package com.meldalor.operations.tablet.transferevent

import com.meldalor.operations.domain.ProfileType

data class TabChangedEvent(val profileType: ProfileType)
