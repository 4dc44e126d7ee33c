/*
 * Tracks whether the push restriction alert was dismissed, as a value and a stream.
 */
package com.meldalor.feature.systempush.api.uc

import io.reactivex.Observable

interface IPushRestrictionAlertUC {

    val isPushSettingAlertDismissed: Observable<Boolean>

    fun isDismissed(): Boolean

    fun setDismissed()
}
