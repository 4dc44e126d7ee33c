/*
 * Persistence contract for two notification flags, each stored and read back as a nullable string
 * rather than a boolean.
 */
package com.meldalor.core.commons.domain.datasource

interface INotificationPermissionDataSource {

    fun isPermissionRequested(): String?

    fun setPermissionRequested()

    fun isNotificationsEnabled(): String?

    fun setNotificationsEnabled(areEnabled: String?)

}
