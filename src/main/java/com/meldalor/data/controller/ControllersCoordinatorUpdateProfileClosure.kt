/*
 * Accepts a successfully updated profile and ignores it, returning Unit.
 */
package com.meldalor.data.controller

import com.meldalor.sdk.auth.UserProfile
import io.reactivex.functions.Consumer

/**
 * Обработчик для успешно обновленного профиля
 *
 */
internal object ControllersCoordinatorUpdateProfileClosure : Consumer<UserProfile> {
    override fun accept(profile: UserProfile) = Unit
}
