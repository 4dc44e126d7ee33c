/*
 * Builds a debug screen whose switches and radio groups mirror values in DebugConfig and write
 * user changes back to it. setupUi reads plain DebugConfig fields once and attaches listeners,
 * while setupObservers subscribes through reactOnUi to values that also take accept. On each
 * emission the control's state is set and its listener attached again. The restrictions master
 * switch enables or disables its sub-switches through updateRestrictionsCheckBoxes. Every view
 * getter calls findViewById on each access, so it may only be used while the fragment's view
 * exists.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.appcompat.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.IDebugSettingsViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import timber.log.Timber

/**
 * Serves as a child of the hosting navigator and marks the debug settings item as current when its
 * UI is set up.
 */
class DebugSettingsFragment : BaseFragment<IDebugSettingsViewModel>(), INavigatorView.Child {
    companion object {
        fun instantiate() =
                DebugSettingsFragment()
    }

    /**
     * Resolved on each access; throws NullPointerException when baseActivity is null and
     * ClassCastException when the host activity does not implement INavigatorView, so the fragment
     * only works inside such a host.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView
                    ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    /**
     * Each getter uses view!!, so calling it before the layout is created or after the view is
     * destroyed throws instead of returning null.
     */
    private val userStatusOverrideSwitch get() = view!!.findViewById<SwitchCompat>(R.id.f_debug_settings_unverified_user)

    internal val restrictions get() = view!!.findViewById<SwitchCompat>(R.id.f_debug_settings_restrictions)
    private val restrictionsBet get() = view!!.findViewById<SwitchCompat>(R.id.f_debug_settings_restrictions_bet)
    private val restrictionsDeposit get() = view!!.findViewById<SwitchCompat>(R.id.f_debug_settings_restrictions_deposit)
    private val restrictionsWithdrawal get() = view!!.findViewById<SwitchCompat>(R.id.f_debug_settings_restrictions_withdrawal)

    internal val topEvents get() = view!!.findViewById<SwitchCompat>(R.id.f_debug_settings_top_events)
    private val signUpPrefill get() = view!!.findViewById<SwitchCompat>(R.id.f_debug_settings_sign_up_prefill)
    private val ignoreErrors get() = view!!.findViewById<SwitchCompat>(R.id.f_debug_settings_sign_up_ignore_errors)
    private val restrictionsAsVerification get() = view!!.findViewById<SwitchCompat>(R.id.f_debug_settings_restrictions_should_be_verifications)
    private val signUpContainer get() = view!!.findViewById<CardView>(R.id.f_debug_settings_forms_container)
    private val statusContainer get() = view!!.findViewById<LinearLayout>(R.id.f_debug_settings_status_container)
    private val statusGroup get() = view!!.findViewById<RadioGroup>(R.id.f_debug_settings_status_group)
    private val processTypeGroup get() = view!!.findViewById<RadioGroup>(R.id.f_debug_settings_process_type_goroup)

    override fun toolbarParams(): ToolbarParams? =
            ToolbarParams(getString(R.string.section_debug_settings))

    /**
     * Inflated without a parent, so the root's layout params are not resolved against the
     * container, and the view is returned unattached.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.f_debug_settings, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Goes through the navigatorView getter, so a host that is not an INavigatorView fails
        // here during setup.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.DEBUG_SETTINGS)

        // Its initial state is read once and not observed, so later changes to
        // testRestrictionsAreVerification elsewhere are not reflected until the UI is set up
        // again.
        restrictionsAsVerification.apply {
            isChecked = DebugConfig.testRestrictionsAreVerification
            setOnCheckedChangeListener(DebugSettingsFragmentSetupUiClosure1x1)
        }

        // Always made visible; nothing in the shown code hides it again.
        signUpContainer.visible()

        signUpPrefill.apply {
            isChecked = DebugConfig.signUpPrefilled
            setOnCheckedChangeListener(DebugSettingsFragmentSetupUiClosure2x1)
        }

        ignoreErrors.apply {
            isChecked = DebugConfig.ignoreFormErrors
            setOnCheckedChangeListener(DebugSettingsFragmentSetupUiClosure3x1)
        }
    }

    /**
     * Only toggles isEnabled on the three sub-switches and the verification switch; their checked
     * states stay as they are, so turning the master switch back on restores the earlier choices.
     */
    protected fun updateRestrictionsCheckBoxes(isChecked: Boolean) {
        listOf(restrictionsBet, restrictionsWithdrawal, restrictionsDeposit, restrictionsAsVerification)
                .forEach { it.isEnabled = isChecked }
    }

    override fun setupObservers() {
        // Runs on every emission; the listener is replaced each time and
        // updateRestrictionsCheckBoxes also runs with the emitted value, so enabled states follow
        // the config even when it is changed outside this screen.
        DebugConfig.testRestrictionsEnabled.reactOnUi(
                {
                    restrictions.apply {
                        isChecked = it
                        setOnCheckedChangeListener { _, isChecked ->
                            DebugConfig.testRestrictionsEnabled.accept(isChecked)
                            // Called here as well so that the sub-switches react immediately to a
                            // user tap, not only to the next emission.
                            updateRestrictionsCheckBoxes(isChecked)
                        }
                    }
                    updateRestrictionsCheckBoxes(it)
                },
                DebugSettingsFragmentSetupObserversClosure2)

        DebugConfig.TestRestrictions.betRestrictions.reactOnUi(
                { restrictionsBet.apply {
                    isChecked = it
                    setOnCheckedChangeListener(DebugSettingsFragmentSetupObserversClosure3x1x1)
                } },
                DebugSettingsFragmentSetupObserversClosure4)

        DebugConfig.TestRestrictions.withdrawalRestrictions.reactOnUi(
                { restrictionsWithdrawal.apply {
                    isChecked = it
                    setOnCheckedChangeListener(DebugSettingsFragmentSetupObserversClosure5x1x1)
                } },
                DebugSettingsFragmentSetupObserversClosure6)

        DebugConfig.TestRestrictions.depositlRestrictions.reactOnUi(
                { restrictionsDeposit.apply {
                    isChecked = it
                    setOnCheckedChangeListener(DebugSettingsFragmentSetupObserversClosure7x1x1)
                } },
                DebugSettingsFragmentSetupObserversClosure8)

        DebugConfig.userStatusOverride.reactOnUi(
            {
                userStatusOverrideSwitch.apply {
                    isChecked = it
                    setOnCheckedChangeListener(DebugSettingsFragmentSetupObserversClosure9x1x1)
                    // The status radio group's container is shown only while the override is on,
                    // and this is evaluated again on each emission.
                    if (isChecked) statusContainer.visible() else statusContainer.gone()
                }
            },
            { })
        DebugConfig.verificationStatus.reactOnUi(
                {
                    statusGroup.apply {
                        // The listener is removed before check() so that selecting a button from
                        // code does not feed the same status back through accept. For example, an
                        // Ok emission checks group_3 without a further emission, and then the
                        // listener is attached again.
                        setOnCheckedChangeListener(null)
                        when (it) {
                            is VerificationStatusDTO.Ok -> check(R.id.f_debug_settings_status_group_3)
                            is VerificationStatusDTO.WaitsForVerification -> check(R.id.f_debug_settings_status_group_2)
                            is VerificationStatusDTO.HasProcess -> check(R.id.f_debug_settings_status_group_1)
                            is VerificationStatusDTO.HasNoProcess -> check(R.id.f_debug_settings_status_group_0)
                        }
                        setOnCheckedChangeListener { _, checked ->
                            DebugConfig.verificationStatus.accept(
                                    when (checked) {
                                        // Maps the checked id back to a status: group_1 builds
                                        // HasProcess with the current verificationType and an
                                        // empty string. Any id not listed, such as -1 when the
                                        // group is cleared, falls back to HasNoProcess.
                                        R.id.f_debug_settings_status_group_0 -> VerificationStatusDTO.HasNoProcess()
                                        R.id.f_debug_settings_status_group_1 -> VerificationStatusDTO.HasProcess(DebugConfig.verificationType, "")
                                        R.id.f_debug_settings_status_group_2 -> VerificationStatusDTO.WaitsForVerification("")
                                        R.id.f_debug_settings_status_group_3 -> VerificationStatusDTO.Ok()
                                        else -> VerificationStatusDTO.HasNoProcess()
                                    }
                            )
                        }
                    }
                },
                { Timber.e(it) })

        processTypeGroup.apply {
            // The selection is read once from verificationType and is not subscribed. The when
            // covers both Type values, so each type maps to exactly one radio button.
            check(when (DebugConfig.verificationType) {
                VerificationMethodFragment.Type.QIWI_VERIFICATION -> R.id.f_debug_settings_process_type_goroup_0
                VerificationMethodFragment.Type.CARD_VERIFICATION -> R.id.f_debug_settings_process_type_goroup_1
            })
            setOnCheckedChangeListener(DebugSettingsFragmentSetupObserversClosure13x1)
        }

        // This is the only binding in the shown code that goes through the view model rather than
        // DebugConfig directly.
        viewModel.topEventsSettings().reactOnUi(DebugSettingsFragmentSetupObserversClosure14(this), DebugSettingsFragmentSetupObserversClosure15)
    }
}
