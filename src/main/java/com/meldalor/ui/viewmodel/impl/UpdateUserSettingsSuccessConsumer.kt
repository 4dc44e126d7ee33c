/*
 * Accepts the settings from a successful update and does nothing with them.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.auth.response.UserSettingsInfo

import io.reactivex.functions.Consumer

internal object UpdateUserSettingsSuccessConsumer : Consumer<UserSettingsInfo?> {
    override fun accept(userSettings: UserSettingsInfo?) {}
}
