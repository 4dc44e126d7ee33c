/*
 * Gates all load balancer logging behind one flag: messages go to Timber at debug level with a
 * fixed prefix, exceptions go at error level, and tables log themselves.
 */
package com.meldalor.loadbalancer.commons.logger

import com.meldalor.loadbalancer.commons.data.LoadTable
import timber.log.Timber

class LoadBalanceLogger(val isEnabled: Boolean) {

    companion object {
        private const val TAG_BALANCER = "Balancer"
    }

    fun log(message: String) {
        if (isEnabled) {
            Timber.d("${TAG_BALANCER} $message")
        }
    }

    fun logException(throwable: Throwable) {
        if (isEnabled) {
            Timber.e(throwable)
        }
    }

    fun logTable(loadTable: LoadTable) {
        if (isEnabled) {
            loadTable.log()
        }
    }
}
