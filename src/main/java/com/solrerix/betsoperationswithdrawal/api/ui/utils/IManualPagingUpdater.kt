/*
 * Contract for switching pager swiping on or off and observing that setting.
 */
package com.solrerix.betsoperationswithdrawal.api.ui.utils

import androidx.lifecycle.LiveData

interface IManualPagingUpdater {
    fun setManualPagingEnabled(isEnabled: Boolean)
    fun isPagingEnabled(): LiveData<Boolean>
}
