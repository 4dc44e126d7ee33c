/*
 * Wires the reactive pipelines of a SignUpRemoteOneViewModel once a mode is known, reading its
 * relays and handing each combined stream to runAsync together with a consumer. Each handled mode
 * builds three pipelines. One merges per-field error streams and passes the result to a closure.
 * One derives a submit state from errors, field contents and rules confirmation. One gathers the
 * data to send into a single value for another closure. SIMPLE mode reads only contact, password,
 * photo and captcha relays, while FULL mode also reads the name, birth, passport and address
 * relays. A null or any other mode builds nothing.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import com.solrerix.core.common.ext.stripPhoneNumber

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

/**
 * Keeps the view model whose relays it reads and to which it passes every pipeline; invoking it
 * again with a mode passes another set of pipelines to runAsync.
 */
internal class SignUpRemoteOneViewModelClosure59(val viewModel: SignUpRemoteOneViewModel) : Function1<ISignUpRemoteOneViewModel.Mode?, Unit> {
    override fun invoke(mode: ISignUpRemoteOneViewModel.Mode?) {
        when (mode) {
            ISignUpRemoteOneViewModel.Mode.SIMPLE -> {
                // Because combineLatest emits only after every one of the four error relays has
                // emitted at least once, x2 receives nothing until all four fields have reported;
                // after that, any change in one relay re-emits with the latest values of the other
                // three.
                viewModel.runAsync(Observable.combineLatest(
                        viewModel.phoneErrorsRelay,
                        viewModel.emailErrorsRelay,
                        viewModel.passwordErrorsRelay,
                        viewModel.passwordConfirmationErrorsRelay,
                        SignUpRemoteOneViewModelClosure59x1
                ), SignUpRemoteOneViewModelClosure59x2(viewModel))
                // The submit state is recomputed whenever any input changes. For example, with no
                // errors, photos ready, phone "7" and the other three fields empty, but rules not
                // confirmed, the last operand fails and CanNotSubmit is pushed; confirming the
                // rules then flips it to CanSubmit. anyFieldFilled turns true as soon as a single
                // one of the four strings is non-empty, so four empty strings always give
                // CanNotSubmit.
                viewModel.runAsync(Observable.combineLatest(viewModel.errorsRelay, Observable.combineLatest(
                        viewModel.photo1Relay,
                        viewModel.photo2Relay,
                        viewModel.photo3Relay,
                        SignUpRemoteOneViewModelClosure59x3), Observable.combineLatest(
                        viewModel.phoneRelay,
                        viewModel.emailRelay,
                        viewModel.passwordRelay,
                        viewModel.passwordConfirmationRelay,
                        Function4<String, String, String, String, Boolean> { phone, email, password, passwordConfirmation ->
                            phone.isNotEmpty() || email.isNotEmpty() || password.isNotEmpty() || passwordConfirmation.isNotEmpty()
                        }
                ), viewModel.rulesConfirmationRelay,
                        // the rules confirmation value takes part in the decision
                        Function4<Boolean, Boolean, Boolean, Boolean, IProcessStatableViewModel.State> { hasErrors, photosReady, anyFieldFilled, rulesConfirmed ->
                            if (!hasErrors && photosReady && anyFieldFilled && rulesConfirmed) IProcessStatableViewModel.State.CanSubmit() else IProcessStatableViewModel.State.CanNotSubmit()
                        }), { state: IProcessStatableViewModel.State -> viewModel.stateRelay.accept(state) })
                // Builds the data to send from three parts: contacts with the phone passed through
                // stripPhoneNumber plus the emailConfirmation flag, the three photo byte arrays,
                // and the captcha resource carrying the typed value. x10 joins the three parts and
                // x11 receives the result.
                viewModel.runAsync(Observable.combineLatest(Observable.combineLatest(
                        viewModel.emailConfirmationRelay,
                        viewModel.phoneRelay,
                        viewModel.emailRelay,
                        viewModel.passwordRelay,
                        Function4<Boolean, String, String, String, SignUpRemoteOneViewModel.ContactsInfoData> { emailConfirmation, phone, email, password ->
                            SignUpRemoteOneViewModel.ContactsInfoData(phone.stripPhoneNumber(), email, password, emailConfirmation)
                        }), Observable.combineLatest(
                        viewModel.photo1Relay,
                        viewModel.photo2Relay,
                        viewModel.photo3Relay,
                        Function3<ByteArray, ByteArray, ByteArray, SignUpRemoteOneViewModel.FilesInfoData> { file1, file2, file3 ->
                            SignUpRemoteOneViewModel.FilesInfoData(file1, file2, file3)
                        }), Observable.combineLatest(
                        viewModel.captchaValueRelay,
                        viewModel.captchaRelay,
                        BiFunction<String, Resource<CaptchaVO>, Resource<CaptchaVO>> { value, captcha ->
                            if (captcha is Resource.Success) {
                                // The typed value is written into the Success resource's data in
                                // place, so the same object reaching x10 carries the latest entry;
                                // resources that are not Success pass through untouched and carry
                                // no typed value.
                                captcha.data.value = value
                            }
                            captcha
                        }), SignUpRemoteOneViewModelClosure59x10
                ), SignUpRemoteOneViewModelClosure59x11(viewModel))
            }
            // FULL mode builds the same three kinds of pipeline over a larger set of relays.
            ISignUpRemoteOneViewModel.Mode.FULL -> {
                // The error relays are combined in four groups covering personal, passport,
                // address and contact fields. x12 to x15 merge each group, x16 merges the four
                // group results, and x17 receives the merged value.
                viewModel.runAsync(Observable.combineLatest(Observable.combineLatest(
                        viewModel.nameErrorsRelay,
                        viewModel.lastNameErrorsRelay,
                        viewModel.middleNameErrorsRelay,
                        viewModel.birthDateErrorsRelay, viewModel.innErrorsRelay,
                        SignUpRemoteOneViewModelClosure59x12), Observable.combineLatest(
                        viewModel.passportNumberErrorsRelay,
                        viewModel.passportDateErrorsRelay,
                        viewModel.passportIssuerCodeErrorsRelay,
                        viewModel.passportIssuerNameErrorsRelay,
                        SignUpRemoteOneViewModelClosure59x13
                ), Observable.combineLatest(
                        viewModel.townErrorsRelay,
                        viewModel.zipErrorsRelay,
                        viewModel.streetErrorsRelay,
                        viewModel.buildingErrorsRelay,
                        viewModel.aptErrorsRelay,
                        SignUpRemoteOneViewModelClosure59x14
                ), Observable.combineLatest(
                        viewModel.streetErrorsRelay,
                        viewModel.phoneErrorsRelay,
                        viewModel.emailErrorsRelay,
                        viewModel.passwordErrorsRelay,
                        viewModel.passwordConfirmationErrorsRelay,
                        SignUpRemoteOneViewModelClosure59x15
                ), SignUpRemoteOneViewModelClosure59x16
                ), SignUpRemoteOneViewModelClosure59x17(viewModel))
                // The FULL-mode state depends on errorsRelay and on a value built by x22 from
                // rulesConfirmationRelay and the four field-group results of x18 to x21. x23
                // combines these two inputs and x24 receives the outcome.
                viewModel.runAsync(Observable.combineLatest(
                        viewModel.errorsRelay,
                        Observable.combineLatest(Observable.combineLatest(
                                viewModel.nameRelay,
                                viewModel.lastNameRelay,
                                viewModel.middleNameRelay,
                                viewModel.birthDateRelay,
                                viewModel.innRelay,
                                SignUpRemoteOneViewModelClosure59x18
                        ), Observable.combineLatest(
                                viewModel.passportNumberRelay,
                                viewModel.passportDateRelay,
                                viewModel.passportIssuerCodeRelay,
                                viewModel.passportIssuerNameRelay,
                                SignUpRemoteOneViewModelClosure59x19
                        ), Observable.combineLatest(
                                viewModel.townRelay,
                                viewModel.zipRelay,
                                viewModel.streetRelay,
                                viewModel.buildingRelay,
                                viewModel.aptRelay,
                                SignUpRemoteOneViewModelClosure59x20
                        ), Observable.combineLatest(
                                viewModel.phoneRelay,
                                viewModel.emailRelay,
                                viewModel.passwordRelay,
                                viewModel.passwordConfirmationRelay,
                                SignUpRemoteOneViewModelClosure59x21
                        ), viewModel.rulesConfirmationRelay,
                        SignUpRemoteOneViewModelClosure59x22),
                        SignUpRemoteOneViewModelClosure59x23
                ), SignUpRemoteOneViewModelClosure59x24(viewModel))
                // Gathers the FULL-mode data to send in six groups. Unlike the error and state
                // pipelines, it also reads birthPlaceRelay and entranceRelay. The phone is first
                // mapped through x28, and x32 joins the six group values for x33.
                viewModel.runAsync(Observable.combineLatest(Observable.combineLatest(
                        viewModel.nameRelay,
                        viewModel.lastNameRelay,
                        viewModel.middleNameRelay,
                        viewModel.birthDateRelay,
                        viewModel.birthPlaceRelay,
                        viewModel.innRelay,
                        SignUpRemoteOneViewModelClosure59x25
                ), Observable.combineLatest(
                        viewModel.passportNumberRelay,
                        viewModel.passportDateRelay,
                        viewModel.passportIssuerCodeRelay,
                        viewModel.passportIssuerNameRelay,
                        SignUpRemoteOneViewModelClosure59x26
                ), Observable.combineLatest(
                        viewModel.townRelay,
                        viewModel.zipRelay,
                        viewModel.streetRelay,
                        viewModel.buildingRelay,
                        viewModel.entranceRelay,
                        viewModel.aptRelay,
                        SignUpRemoteOneViewModelClosure59x27
                ), Observable.combineLatest(
                        viewModel.emailConfirmationRelay,
                        viewModel.phoneRelay.map(SignUpRemoteOneViewModelClosure59x28),
                        viewModel.emailRelay,
                        viewModel.passwordRelay,
                        SignUpRemoteOneViewModelClosure59x29
                ), Observable.combineLatest(
                        viewModel.photo1Relay,
                        viewModel.photo2Relay,
                        viewModel.photo3Relay,
                        SignUpRemoteOneViewModelClosure59x30
                ), Observable.combineLatest(
                        viewModel.captchaValueRelay,
                        viewModel.captchaRelay,
                        SignUpRemoteOneViewModelClosure59x31
                ),
                        SignUpRemoteOneViewModelClosure59x32
                ), SignUpRemoteOneViewModelClosure59x33(viewModel))
            }
            else -> {
            }
        }
    }
}
