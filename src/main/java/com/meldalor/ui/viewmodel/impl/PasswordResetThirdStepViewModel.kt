/*
 * Turns the password and confirmation text entered on the screen into error lists, an overall
 * error flag, a submit bundle and a submit state, all wired as Rx pipelines in init. Both inputs
 * land in behavior relays, and each pipeline recomputes from them. The error lists go through
 * publish relays into the inherited errorsRelay, which drives stateRelay together with the raw
 * inputs. Because combineLatest waits for every source, the flag, bundle and state appear only
 * after both fields have emitted.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.viewmodel.contract.IPasswordResetThirdStepViewModel
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.utils.findErrors
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import timber.log.Timber

/**
 * Реализация вью-модели третьего экрана сброса пароля
 */
class PasswordResetThirdStepViewModel constructor(
    rx: RxEnvironment
) : BaseProcessStatableViewModel<IPasswordResetThirdStepViewModel.StepThreeBundle>(rx), IPasswordResetThirdStepViewModel {

    /**
     * These relays keep the latest text of each field, so every combineLatest below pairs fresh
     * input with the other field's current value.
     */
    private val passwordRelay = BehaviorRelay.create<String>()
    private val passwordConfirmationsRelay = BehaviorRelay.create<String>()

    /**
     * Publish relays replay nothing, so a subscriber gets only error lists emitted after it
     * attaches.
     */
    private val passwordErrorsRelay = PublishRelay.create<List<ViewErrorVO>>()
    private val passwordConfirmationErrorsRelay = PublishRelay.create<List<ViewErrorVO>>()

    init {
        passwordRelay
            .map {
                findErrors(
                    text = it,
                    rules = ViewErrorVO.Rules.CustomRules.password()
                )
            }
            .runAsync(
                onNext = { passwordErrorsRelay.accept(it) },
                onError = { Timber.e(it) }
            )
        Observable
            .combineLatest(
                passwordConfirmationsRelay.map {
                    // The confirmation is checked against the same password rules as the password.
                    findErrors(
                        text = it,
                        rules = ViewErrorVO.Rules.CustomRules.password()
                    )
                },
                passwordRelay,
                passwordConfirmationsRelay.filter { it.isNotEmpty() },
                Function3 { confirmationsErrors: List<ViewErrorVO>, password: String, confirmation: String ->
                    val mutable = confirmationsErrors.toMutableList()
                    // The confirmation stream feeding this function drops empty strings, so
                    // clearing the confirmation leaves the comparison using its last non-empty
                    // value. The mismatch is put at index 0 so it leads the list, for example
                    // "abc1" against "abc2" gives the mismatch first and then any rule errors.
                    if(password != confirmation) {
                        mutable.add(0, ViewErrorVO.fromReason(ViewErrorVO.ErrorReason.PASSWORDS_DONT_MATCH))
                    }
                    mutable
                }
            )
            .runAsync(
                onNext = { passwordConfirmationErrorsRelay.accept(it) },
                onError = { Timber.e(it) }
            )
        // The first list holds password errors and the second holds confirmation errors. The flag
        // is true when either list is non-empty.
        Observable
            .combineLatest(
                passwordErrorsRelay,
                passwordConfirmationErrorsRelay,
                BiFunction { login: List<ViewErrorVO>, password: List<ViewErrorVO> ->
                    login.isNotEmpty() or password.isNotEmpty()
                }
            )
            .runAsync(onNext = { errorsRelay.accept(it) })
        // The bundle carries only the password. The confirmation just delays it until both fields
        // have a value.
        Observable
            .combineLatest(
                passwordRelay,
                passwordConfirmationsRelay,
                BiFunction { password :String, confirmation :String ->
                    IPasswordResetThirdStepViewModel.StepThreeBundle(password)
                }
            )
            .runAsync(onNext = { bundleRelay.accept(it) })
        // CanSubmit needs the error flag false and at least one field non-empty. Any other pair
        // gives CanNotSubmit.
        Observable
            .combineLatest(
                errorsRelay,
                Observable
                    .combineLatest(
                        passwordRelay,
                        passwordConfirmationsRelay,
                        BiFunction { password: String, confirmation: String ->
                            password.isNotEmpty() or confirmation.isNotEmpty()
                        }
                    ),
                BiFunction { errors: Boolean, combined: Boolean ->
                    if (!errors and combined) IProcessStatableViewModel.State.CanSubmit() else IProcessStatableViewModel.State.CanNotSubmit()
                }
            )
            .runAsync(onNext = {
                stateRelay.accept(it)
            })
    }

    override val passwordErrors: Observable<List<ViewErrorVO>> get() = passwordErrorsRelay

    override val passwordConfirmationErrors: Observable<List<ViewErrorVO>> get() = passwordConfirmationErrorsRelay

    /**
     * Each call reruns the password validation, the mismatch check, the bundle and the state
     * pipelines.
     */
    override fun acceptPassword(password: String) = passwordRelay.accept(password)

    override fun acceptPasswordConfirmation(passwordConfirmation: String) =
        passwordConfirmationsRelay.accept(passwordConfirmation)
}
