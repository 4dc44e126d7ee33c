/*
 * A base fragment that connects a verification notice view to a verification view model, unless a
 * subclass marks the screen as usable without verification. setupUi hooks the view's callbacks to
 * navigation, cancelling, chat and an info dialog. setupObservers pairs each accepted status with
 * the latest restriction list and passes the filtered restrictions to the view on the UI thread.
 * Subclasses tune this by overriding the two filters and the flag, and both setup methods are
 * @CallSuper, so overrides must call them.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.annotation.CallSuper
import android.view.View
import com.meldalor.R
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.VerificationNoticeView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.viewmodel.impl.IVerificationViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.spanmanager.ClickSpan
import com.solrerix.ui.core.common.spanmanager.SpanManager
import com.meldalor.android.extension.ui.visible
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

abstract class BaseVerificationFragment<VM : IVerificationViewModel> : BaseHideableFragment<VM>(), INavigatorView.Child {
    
    /**
     * By default every status is accepted; a rejected status never reaches combineLatest, so the
     * view keeps working with the last accepted one.
     */
    protected open var statusFilter: (vs: VerificationStatusDTO) -> Boolean = { _ -> true }
    /**
     * By default every restriction is rejected, so unless this is overridden the view gets an
     * empty list, for example three restrictions in and zero out.
     */
    protected open var rescrictionsFilter: (r: Restriction) -> Boolean = { _ -> false }
    /**
     * Only setupUi reads this: true hides the notice view and leaves all of its callbacks unset.
     */
    protected open var accessibleWithoutVerification = false
    
    /**
     * Nullable, and every use goes through ?., so a subclass with no notice view skips both setup
     * paths.
     */
    abstract protected val verificationStateView: VerificationNoticeView?
    
    @CallSuper
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        if (!accessibleWithoutVerification) {
            verificationStateView?.apply {
                this.visible()
                // When getFragmentForAction returns null for the action, nothing is shown.
                continueProcess = {
                    getFragmentForAction(it)?.apply {
                        navigatorView.showCustomFragment(this, allowDuplicates = false)
                    }
                }
                cancelProcess = {
                    viewModel.cancelVerification(it)
                }
                showSupport = {
                    navigatorView.showChat(false)
                }
                showInfo = {
                    when (it) {
                        is VerificationStatusDTO.WaitsForVerification -> {
                            // Captured by the link handler so the dialog can close itself
                            var dialog: IDialog? = null
                            dialog = dialogFactory.create(DialogAttributes.withSpannableText(
                                    title = getString(R.string.sign_up_method_qiwi_info_label),
                                    spannableContent = SpanManager.getSpannedText(
                                            ClickSpan(
                                                    getString(R.string.sign_up_method_qiwi_info),
                                                    {
                                                        navigatorView.showWebView(it, cleanOnExit = true, ignoreNesting = false)
                                                        // This runs only on a later click, by which time
                                                        // create has returned and dialog holds the shown
                                                        // dialog.
                                                        dialog?.dismiss()
                                                    }
                                            )
                                    ),
                                    isCancelable = true
                            )).apply { show() }
                        }
                        is VerificationStatusDTO.Ok -> {
                            TODO()
                        }
                        is VerificationStatusDTO.HasProcess -> {
                            TODO()
                        }
                        is VerificationStatusDTO.HasNoProcess -> {
                            TODO()
                        }
                    }
                }
            }
        } else {
            verificationStateView?.apply {
                this.gone()
            }
        }
    }
    
    @CallSuper
    override fun setupObservers() {
        // combineLatest emits nothing until both streams have produced a value, then emits again
        // on each new status or restriction list, pairing it with the other stream's latest value.
        Observable
                .combineLatest<VerificationStatusDTO, List<Restriction>, Pair<VerificationStatusDTO, List<Restriction>>>(
                        viewModel.verificationStatus.filter { statusFilter(it) },
                        viewModel.restrictions,
                        BiFunction(::Pair)
                )
                .reactOnUi({ (vs, restrictionsList) ->
                    val restrictions = restrictionsList.filter {
                        rescrictionsFilter(it)
                    }
                    verificationStateView?.acceptRestriction(restrictions, vs)
                }, { throwable: Throwable -> Timber.e(throwable) })
    }
    
}
