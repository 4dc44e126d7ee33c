/*
 * Builds a debug settings screen that shows DebugConfig flags as switches and a text field, and
 * writes every user change straight back to DebugConfig. setupUi handles plain DebugConfig fields:
 * it sets each control's state first and attaches its listener after. setupObservers subscribes
 * through reactOnUi to the observable restriction flags, and each emission updates a switch and
 * re-attaches its listener. Every view getter looks up the fragment's view again on each call. The
 * master restrictions switch turns the bet, deposit, withdrawal and restrictions-as-verification
 * switches on or off through updateRestrictionsCheckBoxes.
 */
package com.meldalor.debugging.ui.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.meldalor.DebugConfig
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.debugging.ui.data.DebugSettingsPayload
import com.meldalor.debugging.ui.viewmodel.IDebugSettingsViewModel
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.android.synthetic.main.f_debug_settings.view.*

import timber.log.Timber

import javax.inject.Inject

class DebugSettingsFragment : BaseFragment<IDebugSettingsViewModel>() {

    @Inject lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Read on first access from the "payload" argument that instantiate stores. A fragment created
     * any other way throws UninitializedPropertyAccessException here.
     */
    val payload: DebugSettingsPayload by lazy {
        arguments?.getParcelable<DebugSettingsPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${DebugSettingsPayload::class.java.canonicalName} missing")
    }

    override val drawerMenuItemPolicy = MutableLiveData(
        DrawerMenuItemPolicy.PickNew(
            DrawerMenuItem.Settings.DebugSettings
        )
    )

    /**
     * Each getter calls view!! every time it is read, so using any of them before createUi has
     * returned, or after the view is destroyed, throws NullPointerException.
     */
    private val userStatusOverride get() = view!!.f_debug_settings_unverified_user
    private val restrictions get() = view!!.f_debug_settings_restrictions
    private val restrictionsBet get() = view!!.f_debug_settings_restrictions_bet
    private val restrictionsDeposit get() = view!!.f_debug_settings_restrictions_deposit
    private val restrictionsWithdrawal get() = view!!.f_debug_settings_restrictions_withdrawal
    private val signUpPrefill get() = view!!.f_debug_settings_sign_up_prefill
    private val devPrototype get() = view!!.f_debug_settings_remote_ident_dev_proto
    private val restrictionsAsVerification
        get() = view!!.f_debug_settings_restrictions_should_be_verifications


    private val userVerificationOverrideCard get() = view!!.f_debug_settings_user_verification_override
    private val restrictionsCard get() = view!!.f_debug_settings_restrictions_card
    private val signUpContainer get() = view!!.f_debug_settings_forms_container
    private val statusContainer get() = view!!.f_debug_settings_status_container
    private val statusGroup get() = view!!.f_debug_settings_status_group
    private val typeGroup get() = view!!.f_debug_settings_process_type_goroup
    private val firebaseId get() = view!!.f_debug_settings_firbase_id
    private val firebaseIdCopyBtn get() = view!!.f_debug_settings_copy_firebase_id
    private val showAppUpdateDebugInfo get() = view!!.f_debug_settings_show_upd_info
    private val devPrototypeValueEt get() = view!!.f_debug_settings_dev_prototype_value

    companion object {
        /**
         * Writes the payload under the same "payload" key that the lazy payload property reads, so
         * the two keys must stay equal.
         */
        fun instantiate(payload: DebugSettingsPayload) = DebugSettingsFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "payload",
                        payload
                    )
                }
            }
    }

    override fun toolbarParams() = ToolbarParams(
        title = getString(com.meldalor.R.string.section_debug_settings)
    )

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(com.meldalor.R.layout.f_debug_settings, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The isVisible checks only skip setting a value that is already there. In every case,
        // both cards and the sign-up container end up VISIBLE.
        if (!userVerificationOverrideCard.isVisible) userVerificationOverrideCard.visibility = View.VISIBLE
        if (!restrictionsCard.isVisible) restrictionsCard.visibility = View.VISIBLE
        // The switch is checked before its listener is attached, so setting the initial state does
        // not write the same value back into DebugConfig. The same order is used for the switches
        // below.
        restrictionsAsVerification.isChecked = DebugConfig.testRestrictionsAreVerification
        restrictionsAsVerification.setOnCheckedChangeListener { _, isChecked ->
            DebugConfig.testRestrictionsAreVerification = isChecked
        }

        if (!signUpContainer.isVisible) signUpContainer.visibility = View.VISIBLE
        signUpPrefill.isChecked = DebugConfig.processFormsPrefilled
        signUpPrefill.setOnCheckedChangeListener { _, isChecked ->
            DebugConfig.processFormsPrefilled = isChecked
        }

        devPrototype.isChecked = DebugConfig.devPrototype
        devPrototype.setOnCheckedChangeListener { _, isChecked ->
            DebugConfig.devPrototype = isChecked
        }

        // The token arrives asynchronously. If the task fails, the text is left as it was, and a
        // null result sets null text.
        FirebaseInstanceId
            .getInstance()
            .instanceId
            .addOnCompleteListener { task ->
                if (task.isSuccessful && getView() != null) {
                    // The listener touches firebaseId, which needs the view, so a result arriving
                    // after the view is destroyed is dropped.
                    firebaseId.text = task.result?.token
                }
            }

        // The initial state comes from DebugConfig before the listener is set.
        showAppUpdateDebugInfo.isChecked = DebugConfig.showAppUpdateDebugInfo
        showAppUpdateDebugInfo.setOnCheckedChangeListener { _, isChecked ->
            DebugConfig.showAppUpdateDebugInfo = isChecked
        }

        // A null stored value shows as an empty field. The text is set before the watcher is
        // added, so filling the field does not write back.
        devPrototypeValueEt.setText(DebugConfig.devPrototypeValue?.toString() ?: "")
        devPrototypeValueEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This runs on every edit. "42" stores 42. Empty text, "12a" or a number beyond
                // Int range such as "9999999999" stores null, which clears the value.
                DebugConfig.devPrototypeValue = s?.toString()?.toIntOrNull()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Changes only whether the four sub-switches are enabled, not whether they are checked. Their
     * checked states stay as they are, so they come back unchanged when the master switch is
     * turned on again.
     */
    protected fun updateRestrictionsCheckBoxes(isChecked: Boolean) {
        listOf(
            restrictionsBet,
            restrictionsWithdrawal,
            restrictionsDeposit,
            restrictionsAsVerification
        ).forEach { it.isEnabled = isChecked }
    }

    override fun setupObservers() {
        // On each emission the master switch is set, its listener is replaced, and the
        // sub-switches' enabled state follows the emitted value. This way an outside change to the
        // flag also enables or disables them.
        reactOnUi(
            from = DebugConfig.testRestrictionsEnabled,
            onSuccess = { isChecked ->
                restrictions.isChecked = isChecked
                restrictions.setOnCheckedChangeListener { _, isChecked ->
                    DebugConfig.testRestrictionsEnabled.accept(isChecked)
                    // Enabled state is updated right away on a user toggle as well, without
                    // waiting for the flag to emit.
                    updateRestrictionsCheckBoxes(isChecked)
                }
                updateRestrictionsCheckBoxes(isChecked)
            },
            onFail = { Timber.e(it) }
        )

        // Binds only the checked state of the bet switch. Whether it is enabled is left to the
        // master restrictions flag.
        reactOnUi(
            from = DebugConfig.TestRestrictions.betRestrictions,
            onSuccess = { isChecked ->
                restrictionsBet.isChecked = isChecked
                restrictionsBet.setOnCheckedChangeListener { _, isChecked ->
                    DebugConfig.TestRestrictions.betRestrictions.accept(isChecked)
                }
            },
            onFail = { Timber.e(it) }
        )
        // Uses the same pattern as bet, this time for the withdrawal flag.
        reactOnUi(
            from = DebugConfig.TestRestrictions.withdrawalRestrictions,
            onSuccess = { isChecked ->
                restrictionsWithdrawal.isChecked = isChecked
                restrictionsWithdrawal.setOnCheckedChangeListener { _, isChecked ->
                    DebugConfig.TestRestrictions.withdrawalRestrictions.accept(isChecked)
                }
            },
            onFail = { Timber.e(it) }
        )

        // Uses the same pattern for the deposit flag, with the property name as it appears in
        // DebugConfig.TestRestrictions.
        reactOnUi(
            from = DebugConfig.TestRestrictions.depositlRestrictions,
            onSuccess = { isChecked ->
                restrictionsDeposit.isChecked = isChecked
                restrictionsDeposit.setOnCheckedChangeListener { _, isChecked ->
                    DebugConfig.TestRestrictions.depositlRestrictions.accept(isChecked)
                }
            },
            onFail = { Timber.e(it) }
        )
    }
}
