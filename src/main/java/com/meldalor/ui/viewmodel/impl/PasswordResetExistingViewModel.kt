/*
 * Checks an old password, a new password and its confirmation as the user types, and reports the
 * result of a password change. Each accept method pushes text into a relay that keeps its latest
 * value. The pipelines built in init turn those relays into per-field error lists, a has-errors
 * flag, a bundle of old and new password, and a submit state, and runAsync passes each of them to
 * the relays the views observe. submitNewPassword sends a bundle to the password change handle and
 * maps its reply into a Resource on result. Because every pipeline uses combineLatest, a derived
 * value appears only after each of its inputs has emitted at least once.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle
import com.meldalor.ui.viewmodel.contract.IPasswordResetViewModel
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.utils.findErrors
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class PasswordResetExistingViewModel(
        rx: RxEnvironment,
        private val passwordChangeHandle: PasswordChangeHandle
) : BaseProcessStatableViewModel<IPasswordResetViewModel.Bundle>(rx),
        IPasswordResetViewModel {

    /**
     * BehaviorRelays keep the last text entered, so a pipeline that combines several fields always
     * compares against the current value of the other fields.
     */
    private val oldPasswordRelay = BehaviorRelay.create<String>()
    private val newPasswordRelay = BehaviorRelay.create<String>()
    private val newConfirmationPasswordRelay = BehaviorRelay.create<String>()

    /**
     * PublishRelays replay nothing, so a view sees only the error lists emitted after it
     * subscribes.
     */
    private val newPasswordErrorsRelay = PublishRelay.create<List<ViewErrorVO>>()
    private val oldPasswordErrorsRelay = PublishRelay.create<List<ViewErrorVO>>()
    private val newConfirmationPasswordErrorsRelay = PublishRelay.create<List<ViewErrorVO>>()

    /**
     * Emits one Resource for each completed change request; there is no initial value.
     */
    private val resultRelay = PublishRelay.create<Resource<Any>>()

    override val result: Observable<Resource<Any>> = resultRelay

    override val oldPasswordErrors: Observable<List<ViewErrorVO>> = oldPasswordErrorsRelay
    override val newPasswordErrors: Observable<List<ViewErrorVO>> = newPasswordErrorsRelay
    override val newConfirmationPasswordErrors: Observable<List<ViewErrorVO>> = newConfirmationPasswordErrorsRelay

    init {
        /**
         * old password check
         */
        oldPasswordRelay
                        .map { findErrors(it, ViewErrorVO.Rules.GeneralRules.password()) }.runAsync(
                { oldPasswordErrorsRelay.accept(it) },
                { Timber.e(it) }
        )
        /**
         * new password check
         */
        newPasswordRelay
                        .map { findErrors(it, ViewErrorVO.Rules.CustomRules.password()) }.runAsync(
                { newPasswordErrorsRelay.accept(it) },
                { Timber.e(it) }
        )

        /**
         * new password confirmation check
         */
        Observables.combineLatest(
                        newConfirmationPasswordRelay
                                .map { findErrors(it, ViewErrorVO.Rules.CustomRules.password()) },
                        newPasswordRelay,
                        newConfirmationPasswordRelay.filter { it.isNotEmpty() }
                ) { errors, password, passwordConfirmation ->
                    val mutableErrors = errors.toMutableList()
                    // The mismatch error is put at index 0 so that it comes before any rule
                    // errors. For example, with new "abc1" and confirmation "abc2", the list
                    // starts with PASSWORDS_DONT_MATCH and is followed by the rule errors for
                    // "abc2". If the confirmation is cleared, the filtered source keeps its last
                    // non-empty value, so the comparison still uses that earlier confirmation.
                    if (passwordConfirmation != password) mutableErrors.add(0, ViewErrorVO.fromReason(ViewErrorVO.ErrorReason.PASSWORDS_DONT_MATCH))
                    return@combineLatest mutableErrors
                }.runAsync(
                {
                    newConfirmationPasswordErrorsRelay.accept(it)
                },
                {
                    Timber.e(it)
                }
        )

        /**
         * bundle
         */
        Observables.combineLatest(
                        oldPasswordRelay,
                        newPasswordRelay
                ) { old, new -> IPasswordResetViewModel.Bundle(old, new) }.runAsync({ bundle -> bundleRelay.accept(bundle) })

        (Observables.combineLatest(
                oldPasswordErrorsRelay,
                newPasswordErrorsRelay,
                newConfirmationPasswordErrorsRelay
        ) { oldPasswordErrors, newPasswordErrors, confrimationPasswordErrors ->
            return@combineLatest oldPasswordErrors.isNotEmpty() || newPasswordErrors.isNotEmpty() || confrimationPasswordErrors.isNotEmpty()
        }).runAsync({
            // The flag is true when any field has at least one error. It first emits only after
            // all three error relays have emitted, which means the confirmation must have been
            // non-empty at least once. The state pipeline below reads this flag: it gives
            // CanSubmit only with no errors, a non-empty old password, and a non-empty new
            // password equal to its confirmation.
            errorsRelay.accept(it)
        })

        /**
         * state
         */
        (Observables.combineLatest(
                        errorsRelay,
                        Observables.combineLatest(
                                oldPasswordRelay,
                                newPasswordRelay,
                                newConfirmationPasswordRelay
                        ) { oldPassword, newPassword, newPasswordConfirmation -> return@combineLatest oldPassword.isNotEmpty() && newPassword.isNotEmpty() && newPassword == newPasswordConfirmation }
                ) { errors, nonEmptyAndTheSameNewPasswords ->
                    if (!errors && nonEmptyAndTheSameNewPasswords) IProcessStatableViewModel.State.CanSubmit() else IProcessStatableViewModel.State.CanNotSubmit()
                }).runAsync({ stateRelay.accept(it) })

    }

    /**
     * The accept methods only push raw text; all validation happens in the pipelines set up in
     * init.
     */
    override fun acceptOldPassword(oldPassword: String) {
        oldPasswordRelay.accept(oldPassword)
    }

    override fun acceptNewPassword(newPassword: String) {
        newPasswordRelay.accept(newPassword)
    }

    override fun acceptNewPasswordConfirmation(newPasswordConfirmation: String) {
        newConfirmationPasswordRelay.accept(newPasswordConfirmation)
    }

    /**
     * The passwords come from the bundle argument rather than from the relays, so the caller
     * decides which values are sent.
     */
    override fun submitNewPassword(bundle: IPasswordResetViewModel.Bundle) {
        passwordChangeHandle.changePassword(bundle.oldPassword, bundle.newPassword).runAsync({
            // On success the view receives an empty Any() payload marked ACTIVE. On failure it
            // receives the handle's error code, value and message unchanged.
            resultRelay.accept(if (it.isSuccess) {
                Resource.Success(Any(), Resource.Source.ACTIVE)
            } else {
                Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
            })
        }, PasswordResetExistingViewModelSubmitNewPasswordClosure2)
    }

}
