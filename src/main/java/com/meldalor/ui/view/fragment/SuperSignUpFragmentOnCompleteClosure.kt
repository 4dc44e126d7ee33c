/*
 * Completion callback for super sign-up that receives AuthInfo and acts only when a session was
 * created. It looks at the additional data of the held process state and picks one of three
 * outcomes. A pending QIWI process is checked first, then a card process. In either case a
 * passport verification fragment is built through Router, appended to the sign-up pager and shown
 * as page 2. When neither process is pending, it shows a success dialog. The verification
 * fragment's setup hook draws the reason from the same process id and then continues the process.
 * Its cancel hook returns to the default page.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.R
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.tsupis.SuperRegistrationHandle
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel
import com.meldalor.android.extension.ui.gone

internal class SuperSignUpFragmentOnCompleteClosure(
    private val signUpFragment: SuperSignUpFragment,
    private val processState: SuperRegistrationHandle.ProcessState,
) : (AuthInfo) -> Unit {
    override fun invoke(authInfo: AuthInfo) {
        // When no session was created, the callback does nothing: no navigation, no dialog and no
        // loading change.
        if (authInfo.isSessionCreated) {
            // A pending QIWI or card process continues with passport verification; otherwise a success dialog is shown
            if (!processState.additional?.qiwiProcessId.isNullOrEmpty()) {
                // The isNullOrEmpty check above is what makes the !! assertions on additional and
                // qiwiProcessId hold here.
                signUpFragment.passportVerificationFragment = Router.superSignUpPassportVerification(
                    processState.additional?.qiwiProcessId!!,
                    VerificationMethodFragment.Type.QIWI_VERIFICATION,
                ).apply {
                    // drawReason, continueProcess and navigatorView are called without a receiver.
                    // They resolve through implicit receivers, never through signUpFragment, which
                    // is only an ordinary property of this class.
                    onSetup = {
                        drawReason(
                            IVerificationMethodViewModel.VerificationMethodDTO.HasProcess.FromProcessState(
                                VerificationMethodFragment.Type.QIWI_VERIFICATION,
                                processState.additional?.qiwiProcessId!!
                            )
                        )
                        continueProcess()
                    }
                    onCancelHandle = { navigatorView.showDefaultPage() }
                }
                // The new fragment is added to the pager before the switch to page 2. The step
                // indicator is then hidden and the loading state cleared.
                signUpFragment.pagerAdapter.addFragment(signUpFragment.passportVerificationFragment)
                signUpFragment.setPage(2)
                signUpFragment.indicator.gone()
                signUpFragment.hideLoading()
            } else if (!processState.additional?.bkProcessId.isNullOrEmpty()) {
                signUpFragment.passportVerificationFragment = Router.superSignUpPassportVerification(
                    processState.additional?.bkProcessId!!,
                    VerificationMethodFragment.Type.CARD_VERIFICATION,
                ).apply {
                    onSetup = {
                        drawReason(
                            IVerificationMethodViewModel.VerificationMethodDTO.HasProcess.FromProcessState(
                                VerificationMethodFragment.Type.CARD_VERIFICATION,
                                processState.additional?.bkProcessId!!,
                            )
                        )
                        continueProcess()
                    }
                    onCancelHandle = { navigatorView.showDefaultPage() }
                }
                signUpFragment.pagerAdapter.addFragment(signUpFragment.passportVerificationFragment)
                signUpFragment.setPage(2)
                signUpFragment.indicator.gone()
                signUpFragment.hideLoading()
            } else {
                // Neither process id is present. The dialog offers close, which leads to the
                // default page, and verify, which opens the verification method selection.
                signUpFragment.dialogFactory.create(
                    DialogAttributes.withMessage(
                        signUpFragment.baseActivity.getString(R.string.super_sign_up_success),
                        signUpFragment.baseActivity.getString(R.string.super_sign_up_success_info),
                        false,
                        buttons = listOf(
                            DialogAttributes.Button(
                                signUpFragment.baseActivity.getString(R.string.general_close),
                                { signUpFragment.navigatorView.showDefaultPage() }
                            ),
                            DialogAttributes.Button(
                                signUpFragment.baseActivity.getString(R.string.action_verificate),
                                { signUpFragment.navigatorView.showVerificationMethod() }
                            ),
                        ),
                    )
                ).show()
            }
        }
    }
}
