/*
 * Declares a password change that starts from the old password: three inputs are pushed in, each
 * with its own error stream, and submitNewPassword hands over a bundle built from them.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.ViewErrorVO
import io.reactivex.Observable
import java.io.Serializable

interface IPasswordResetViewModel: IProcessStatableViewModel<IPasswordResetViewModel.Bundle> {
    val oldPasswordErrors: Observable<List<ViewErrorVO>>

    val newPasswordErrors: Observable<List<ViewErrorVO>>

    val newConfirmationPasswordErrors: Observable<List<ViewErrorVO>>

    val result: Observable<Resource<Any>>

    fun acceptOldPassword(oldPassword: String)

    fun acceptNewPassword(newPassword: String)

    fun acceptNewPasswordConfirmation(newPasswordConfirmation: String)

    fun submitNewPassword(bundle: IPasswordResetViewModel.Bundle)

    /**
     * The confirmation value is not part of the bundle, so only the old and new passwords travel
     * on.
     */
    data class Bundle(val oldPassword: String, val newPassword: String): Serializable
}
