/*
 * Declares view calls to show an app update's details and download it.
 */
package com.meldalor.ui.view.contract

import com.meldalor.data.dto.AppUpdateDTO

interface IAppUpdateView {
    fun showAppUpdateInfo(update: AppUpdateDTO)
    fun downloadAppUpdate(update: AppUpdateDTO)
}
