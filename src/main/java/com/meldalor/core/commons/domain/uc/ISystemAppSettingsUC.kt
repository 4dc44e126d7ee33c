/*
 * Use-case contract that exposes the notification settings as booleans to its callers.
 */
package com.meldalor.core.commons.domain.uc

interface ISystemAppSettingsUC {

    fun writeIfNotificationsPermissionWasRequested()

    fun readWasNotificationsPermissionRequested(): Boolean

    fun writeAreNotificationsEnabled(areNotificationsEnabled: Boolean)

    fun readAreNotificationsEnabled(): Boolean

}
