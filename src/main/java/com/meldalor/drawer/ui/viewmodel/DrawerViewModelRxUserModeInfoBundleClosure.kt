/*
 * Derives the drawer's contact bundle (email, formatted phone and their confirmation flags) from
 * an optional user profile, and always returns a present Optional.
 */
package com.meldalor.drawer.ui.viewmodel

import com.meldalor.core.vo.StringVO
import com.meldalor.drawer.ui.internal.UserModeInfoBundle
import com.meldalor.sdk.auth.UserProfile
import com.meldalor.utils.asPhoneNumber
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal object DrawerViewModelRxUserModeInfoBundleClosure : Function<Optional<out UserProfile>, Optional<UserModeInfoBundle>> {
    override fun apply(optUserProfile: Optional<out UserProfile>): Optional<UserModeInfoBundle> {
        val userProfile = optUserProfile.toNullable()

        // Email and phone are null when the profile or the field is missing; the phone is passed
        // through asPhoneNumber first.
        val email = userProfile?.email?.let(StringVO::Plain)

        val phone = userProfile?.phoneNumber
            ?.asPhoneNumber()
            ?.let(StringVO::Plain)

        // Without a profile, both flags default to confirmed.
        val isMailConfirmed = userProfile?.isEmailConfirmed ?: true
        val isPhoneConfirmed = userProfile?.isPhoneNumberConfirmed ?: true

        return UserModeInfoBundle(
            email = email,
            phone = phone,
            isEmailConfirmed = isMailConfirmed,
            isPhoneConfirmed = isPhoneConfirmed
        ).toOptional()
    }
}
