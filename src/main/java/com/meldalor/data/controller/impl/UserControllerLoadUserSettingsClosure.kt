/*
 * Success consumer for user settings that ignores the value it receives and does nothing.
 */
package com.meldalor.data.controller.impl

import com.meldalor.sdk.auth.response.UserSettingsInfo

import io.reactivex.functions.Consumer

internal object UserControllerLoadUserSettingsClosure : Consumer<UserSettingsInfo> {
    override fun accept(it: UserSettingsInfo) {}
}
