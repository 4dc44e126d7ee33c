/*
 * State of the timer alert: hidden, or shown with a title, countdown seconds and a URL passed on
 * at expiry.
 */
package com.meldalor.restrictions.commons.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO

sealed class AlertWithTimerVO {

    object Hidden : AlertWithTimerVO()

    data class Shown(
        val title: IStringVO,
        val timerInSeconds: Int,
        val redirectUrl: String,
    ) : AlertWithTimerVO()
}
