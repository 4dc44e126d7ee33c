/*
 * Base view model that exposes the user controller's settings stream and can start a settings
 * refresh. The refresh's result is dropped, and only its errors are logged.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.auth.response.UserSettingsInfo
import com.meldalor.ui.viewmodel.contract.IUserInfoBaseProcessViewModel

import io.reactivex.Observable

abstract class UserDataBaseHandleProcessViewModel constructor(
        rx: RxEnvironment,
        private val userController: IUserController
) : BaseHandleProcessViewModel(rx), IUserInfoBaseProcessViewModel {

    override val userSettings: Observable<UserSettingsInfo> get() {
        return userController.userSettings
    }

    /**
     * Subscribes and observes on the I/O scheduler, and hands results to the shared consumer
     * objects, which discard the settings and log errors.
     */
    override fun updateUserSettings() {
        userController.userSettings()
                .subscribeOn(rx.ioScheduler)
                .observeOn(rx.ioScheduler)
                .subscribe(UpdateUserSettingsSuccessConsumer, UpdateUserSettingsErrorConsumer)
    }
}
