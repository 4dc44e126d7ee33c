/*
 * Converts the string-based notification flags to and from booleans and sends a click-stream
 * analytics event when the stored enabled state changes. Reads go through String?.toBoolean, so
 * null or any text other than "true" (ignoring case) reads as false.
 */
package com.meldalor.core.commons.domain.uc

import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.commons.domain.datasource.INotificationPermissionDataSource

import javax.inject.Inject

class SystemAppSettingsUC
@Inject
constructor(
    private val systemsAppSettingsDataSource: INotificationPermissionDataSource,
    private val analyticsController: IAnalyticsController
) : ISystemAppSettingsUC {

    override fun writeIfNotificationsPermissionWasRequested() {
        systemsAppSettingsDataSource.setPermissionRequested()
    }

    override fun readWasNotificationsPermissionRequested(): Boolean {
        return systemsAppSettingsDataSource.isPermissionRequested().toBoolean()
    }

    // Skips the write when the new value equals the stored one read as a boolean; e.g. stored null
    // and new false count as equal, so the key stays null.
    override fun writeAreNotificationsEnabled(areNotificationsEnabled: Boolean) {
        val prevValue = systemsAppSettingsDataSource.isNotificationsEnabled()
        if (prevValue.toBoolean() != areNotificationsEnabled) {
            systemsAppSettingsDataSource.setNotificationsEnabled(areNotificationsEnabled.toString())
            // Only a change from an already-recorded value fires analytics, so the first recording
            // is silent; e.g. null→true writes "true" with no event, then true→false writes and
            // sends state=disabled.
            if (prevValue != null) {
                analyticsController.sendClickStreamEvent(
                    "push_notifications_change",
                    mapOf("state" to if (areNotificationsEnabled) "enabled" else "disabled")
                )
            }
        }
    }

    override fun readAreNotificationsEnabled(): Boolean {
        return systemsAppSettingsDataSource.isNotificationsEnabled().toBoolean()
    }

}
