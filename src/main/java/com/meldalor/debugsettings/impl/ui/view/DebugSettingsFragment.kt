/*
 * Builds a debug settings screen. createUi inflates the layout and stores each child view in a
 * lateinit field, and setupUi reads those fields, so it must run after createUi. Most switches
 * start from a DebugConfig property and write each toggle straight back to it, so changes go
 * through DebugConfig rather than the view model. The view model supplies test-process details and
 * security text as LiveData tied to the view lifecycle. The Firebase instance id arrives
 * asynchronously and then fills a label and a copy button, while the link buttons hand a
 * WebPayload to the router.
 */
package com.meldalor.debugsettings.impl.ui.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.api.DebugConfig
import com.jakewharton.rxrelay2.BehaviorRelay
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.debugsettings.api.ui.data.DebugSettingsPayload
import com.meldalor.debugsettings.impl.R
import com.meldalor.debugsettings.impl.ui.viewmodel.DebugSettingsViewModel
import com.meldalor.debugsettings.impl.ui.viewmodel.IDebugSettingsViewModel
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.google.firebase.iid.FirebaseInstanceId
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass
import timber.log.Timber

@AndroidEntryPoint
class DebugSettingsFragment : Hilt_DebugSettingsFragment() {

    /**
     * Delegated to getPayload, the counterpart of the addPayload call made in instantiate.
     */
    val payload: DebugSettingsPayload by getPayload()

    /**
     * These lateinit view fields are assigned only in createUi, and reading any of them before it
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var testProcessesContainer: ViewGroup
    private lateinit var testProcessesDeviceId: TextView
    private lateinit var testProcessesDeviceIdActionCopy: Button
    private lateinit var testProcessesActionOpenLink: Button
    private lateinit var signUpPrefill: SwitchCompat
    private lateinit var devPrototype: SwitchCompat
    private lateinit var signUpContainer: CardView
    private lateinit var firebaseId: TextView
    private lateinit var firebaseIdCopyBtn: Button
    private lateinit var showAppUpdateDebugInfo: SwitchCompat
    private lateinit var mockAudioTranslations: SwitchCompat
    private lateinit var logsEnabled: SwitchCompat
    private lateinit var securityInfo: TextView
    private lateinit var webFrameDebugUrl: TextView

    /**
     * Names DebugSettingsViewModel as the view model class. setupUi casts viewModel to
     * IDebugSettingsViewModel to read its LiveData, so that class has to implement the interface.
     */
    override val viewModelClass: KClass<out ViewModel> get() = DebugSettingsViewModel::class

    /**
     * Created with Retain as its value, so observers of this LiveData receive that policy as soon
     * as they subscribe.
     */
    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy> =
        MutableLiveData<DrawerMenuItemPolicy>(DrawerMenuItemPolicy.Retain)

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        getString(R.string.section_debug_settings)
    )

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The findViewById calls run inside apply on the inflated root, so each lookup searches
        // this layout, and the root itself is what gets returned.
        return inflater.inflate(R.layout.f_debug_settings, null).apply {
            testProcessesContainer = findViewById(R.id.f_debug_settings_test_processes_container)
            testProcessesDeviceId = findViewById(R.id.debug_settings_test_processes_device_id)
            testProcessesDeviceIdActionCopy =
                findViewById(R.id.debug_settings_test_processes_device_id_action_copy)
            testProcessesActionOpenLink =
                findViewById(R.id.debug_settings_test_processes_action_open_link)

            signUpPrefill = findViewById(R.id.f_debug_settings_sign_up_prefill)
            devPrototype = findViewById(R.id.f_debug_settings_remote_ident_dev_proto)
            signUpContainer = findViewById(R.id.f_debug_settings_forms_container)
            firebaseId = findViewById(R.id.f_debug_settings_firbase_id)
            firebaseIdCopyBtn = findViewById(R.id.f_debug_settings_copy_firebase_id)
            showAppUpdateDebugInfo = findViewById(R.id.f_debug_settings_show_upd_info)
            mockAudioTranslations = findViewById(R.id.f_debug_settings_mock_audio_translations)
            logsEnabled = findViewById(R.id.f_debug_settings_logs_enabled)
            securityInfo = findViewById(R.id.security_info)
            webFrameDebugUrl = findViewById(R.id.web_frame_url)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        (viewModel as IDebugSettingsViewModel).run {
            // Each emission reassigns both click listeners, so a click always copies or opens the
            // deviceId and link from the latest info.
            testProcessesInfo.observe(viewLifecycleOwner) { info ->
                testProcessesDeviceId.text = info.deviceId
                testProcessesDeviceIdActionCopy.setOnClickListener {
                    // Failures such as a missing clipboard service or a failed cast are logged
                    // with Timber instead of crashing the click handler.
                    try {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("label", info.deviceId))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                testProcessesActionOpenLink.setOnClickListener {
                    router.openScreen(WebPayload.external(info.link))
                }
            }
        }

        // The isVisible check means visibility is only written when the card is not already shown.
        if (!signUpContainer.isVisible) signUpContainer.visibility = View.VISIBLE

        // Each switch gets its checked state before its listener is attached, so seeding it from
        // DebugConfig does not fire the listener and write the same value back.
        signUpPrefill.isChecked = DebugConfig.processFormsPrefilled
        signUpPrefill.setOnCheckedChangeListener { _, checked ->
            DebugConfig.processFormsPrefilled = checked
        }

        devPrototype.isChecked = DebugConfig.devPrototype
        devPrototype.setOnCheckedChangeListener { _, checked ->
            DebugConfig.devPrototype = checked
        }

        // The listener runs after the instance-id task completes, possibly after the view is gone;
        // a result that arrives without a view is dropped.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (getView() == null) return@addOnCompleteListener
            // On success the token is placed into the firebase_id string and the copy button is
            // shown. On failure the label shows the unavailable text and the button is hidden, so
            // the copy action only appears when a token exists.
            if (task.isSuccessful) {
                firebaseId.text = getString(R.string.firebase_id, task.result?.token)
                if (!firebaseIdCopyBtn.isVisible) firebaseIdCopyBtn.visibility = View.VISIBLE

                firebaseIdCopyBtn.setOnClickListener {
                    try {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Reads the token from the captured task, so the copied value matches the
                        // token shown in the label.
                        clipboard.setPrimaryClip(ClipData.newPlainText("label", task.result?.token))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            } else {
                firebaseId.text = getString(R.string.firebase_not_availiable)
                if (!firebaseIdCopyBtn.isGone) firebaseIdCopyBtn.visibility = View.GONE
            }
        }

        // Initialised from the current value held by the DebugConfig relay, like the other switches.
        showAppUpdateDebugInfo.isChecked = (DebugConfig.rxShowAppUpdDebugInfo as? BehaviorRelay<Boolean>)?.value == true
        // Pushes the new value into the relay with accept instead of assigning a property, so
        // relay subscribers are notified of the change.
        showAppUpdateDebugInfo.setOnCheckedChangeListener { _, checked ->
            DebugConfig.rxShowAppUpdDebugInfo.accept(checked)
        }

        mockAudioTranslations.isChecked = DebugConfig.mockAudioTranslations
        mockAudioTranslations.setOnCheckedChangeListener { _, checked ->
            DebugConfig.mockAudioTranslations = checked
        }

        logsEnabled.isChecked = DebugConfig.logsEnabled
        logsEnabled.setOnCheckedChangeListener { _, checked ->
            DebugConfig.logsEnabled = checked
        }

        (viewModel as IDebugSettingsViewModel).securityInfo.observe(viewLifecycleOwner) { info ->
            securityInfo.text = info
        }

        // Reads the label's text at click time and uses it as the URL for the internal web screen,
        // so any later change to the label is picked up.
        webFrameDebugUrl.setOnClickListener {
            router.openScreen(WebPayload.internal(webFrameDebugUrl.text.toString()))
        }
    }

    companion object {
        /**
         * Attaches the payload with addPayload on a new fragment, and the payload property reads
         * it back through getPayload.
         */
        fun instantiate(payload: DebugSettingsPayload): DebugSettingsFragment =
            DebugSettingsFragment().addPayload(payload)
    }
}
