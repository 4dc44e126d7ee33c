/*
 * Adds user settings to the process view-model: updateUserSettings is the request and userSettings
 * the output stream.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.sdk.auth.response.UserSettingsInfo

import io.reactivex.Observable

interface IUserInfoBaseProcessViewModel : IBaseHandleProcessViewModel {

    val userSettings: Observable<UserSettingsInfo>
    fun updateUserSettings()
}
