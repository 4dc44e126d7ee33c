/*
 * Serves the dismissed flag from the data source, both as a direct read and as a relay kept in
 * step with it.
 */
package com.meldalor.feature.systempush.impl.uc

import com.meldalor.feature.systempush.api.uc.IPushRestrictionAlertUC
import com.meldalor.feature.systempush.impl.datasource.IPushRestrictionAlertDataSource
import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

class PushRestrictionAlertUC @Inject constructor(
        private val pushRestrictionAlertDataSource: IPushRestrictionAlertDataSource
) : IPushRestrictionAlertUC {

    /**
     * Seeded from storage at construction; later values come only from setDismissed.
     */
    override val isPushSettingAlertDismissed: BehaviorRelay<Boolean> =
            BehaviorRelay.createDefault(isDismissed())

    override fun isDismissed(): Boolean = pushRestrictionAlertDataSource.isDismissed()


    /**
     * Storage is written before the relay emits true.
     */
    override fun setDismissed() {
        pushRestrictionAlertDataSource.setDismissed()
        isPushSettingAlertDismissed.accept(true)
    }

}
