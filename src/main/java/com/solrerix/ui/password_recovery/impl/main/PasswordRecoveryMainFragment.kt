package com.solrerix.ui.password_recovery.impl.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.mvvm.contract.OnBackPressedHandler
import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIDestination
import com.solrerix.ui.password_recovery.impl.createprocess.PasswordRecoveryCreateProcessFragmentV2
import com.solrerix.ui.password_recovery.impl.databinding.FPasswordRecoveryMainBinding
import com.solrerix.ui.password_recovery.impl.sendcode.PasswordRecoverySendCodeFragmentV2
import com.solrerix.ui.password_recovery.impl.setpassword.PasswordRecoverySetPasswordFragmentV2
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the step of the recovery flow that the process state asks for; each step has its own
 * toolbar, so this screen shows none.
 */
@AndroidEntryPoint
class PasswordRecoveryMainFragment : Hilt_PasswordRecoveryMainFragment() {

    companion object {
        fun instantiate(payload: PasswordRecoveryPayloadV2) = PasswordRecoveryMainFragment().addPayload(payload)
    }

    override val viewModelClass = PasswordRecoveryMainViewModel::class.java

    private var _binding: FPasswordRecoveryMainBinding? = null
    private val binding get() = _binding!!

    override fun onToolbarCreated(toolbar: Toolbar) {
        super.onToolbarCreated(toolbar)
        toolbar.visibility = View.GONE
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FPasswordRecoveryMainBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onBindViewModel(viewModel: IPasswordRecoveryMainViewModel) {
        viewModel.navigationEvent.bindTo(::openStep)
        viewModel.passwordRecoveryUIEvent.bindTo(::handlePasswordRecoveryEvent)
        viewModel.isShowingBlockingProcessDialog.bindTo(::setLoadingState)
    }

    private fun openStep(destination: PasswordRecoveryUIDestination) {
        val isTriggeredByMandatoryChange = payload.isTriggeredByMandatoryChange
        val fragment = when (destination) {
            PasswordRecoveryUIDestination.CreateProcess ->
                PasswordRecoveryCreateProcessFragmentV2.instantiate(isTriggeredByMandatoryChange)
            PasswordRecoveryUIDestination.SendCode ->
                PasswordRecoverySendCodeFragmentV2.instantiate(isTriggeredByMandatoryChange)
            PasswordRecoveryUIDestination.SetPassword ->
                PasswordRecoverySetPasswordFragmentV2.instantiate(isTriggeredByMandatoryChange)
        }
        childFragmentManager.beginTransaction()
            .replace(binding.passwordRecoveryMainContainerFl.id, fragment)
            .commit()
    }

    /** Back goes to the current step, whose handler cancels the process it has started. */
    override fun handleBackPressed(): Boolean =
        (childFragmentManager.findFragmentById(binding.passwordRecoveryMainContainerFl.id) as? OnBackPressedHandler)
            ?.handleBackPressed() ?: super.handleBackPressed()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
