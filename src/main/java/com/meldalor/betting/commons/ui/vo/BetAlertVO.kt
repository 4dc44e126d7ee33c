/*
 * Bundles an AlertVO with a BaseScreenPayload into one value object.
 */
package com.meldalor.betting.commons.ui.vo

import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class BetAlertVO(
    val alertVO: AlertVO,
    val payload: BaseScreenPayload,
)
