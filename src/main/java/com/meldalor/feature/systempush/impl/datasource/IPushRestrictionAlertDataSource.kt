/*
 * Storage contract for the one-way dismissed flag of the push restriction alert.
 */
package com.meldalor.feature.systempush.impl.datasource

interface IPushRestrictionAlertDataSource {

    fun isDismissed(): Boolean

    fun setDismissed()
}
