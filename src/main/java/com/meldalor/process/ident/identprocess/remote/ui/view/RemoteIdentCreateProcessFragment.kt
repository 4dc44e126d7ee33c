/*
 * Screen where the user photographs the main passport page and the registration page, then submits
 * both to the view model as a CreateProcess payload. createUi inflates the layout and binds the
 * lateinit views, so it must run before onStart or updateState touch them. onStart connects each
 * PhotoTakingView: a click asks for camera permission, and a picked file goes to
 * viewModel.acceptPassportMain or acceptPassportReg. It also links the dev checkbox to the submit
 * button, and turns submit clicks into a payload through readPayload. updateState shows or hides
 * the phone number block from the view state.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.photo.ui.data.PhotoType
import com.meldalor.photo.ui.widget.PhotoTakingView
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentCreateProcessViewModel
import com.meldalor.tsupis.remoteident.CreateProcess
import com.meldalor.utils.asPhoneNumber
import com.meldalor.utils.subscribeInScope
import com.meldalor.utils.viewClicks
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Maybe
import java.io.File
import javax.inject.Inject

class RemoteIdentCreateProcessFragment :
    BaseRemoteIdentPageFragment<IRemoteIdentCreateProcessViewModel, RemoteIdentViewState.CreateProcessViewState>() {
    //region UI elements
    private lateinit var passportMain: PhotoTakingView
    private lateinit var passportReg: PhotoTakingView
    private lateinit var phoneNumberTv: TextView
    private lateinit var phoneNumberDesc1Tv: TextView
    private lateinit var phoneNumberDesc2Tv: TextView

    // DEV
    private lateinit var devCb: CheckBox
    /**
     * Internal rather than private so the checked-change listener class in this package can toggle
     * its visibility.
     */
    internal lateinit var devValueEt: EditText
    //endregion
    //region other useful things
    override val tagIsUsedForAnalytics = true

    /**
     * Injected before onStart runs, because subscribeToFormFilled uses its io and ui schedulers.
     */
    @Inject
    lateinit var schedulerProvider: ISchedulerProvider
    //endregion

    private lateinit var submitBtn: Button

    // region BaseRemoteIdentPageFragment overrides
    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment framework attaches the returned view itself, so
        // attaching it here too would add it to the container twice.
        val rootView = inflater.inflate(
            R.layout.f_remote_ident_create_process,
            container,
            /* attachToRoot = */false
        )

        passportMain =
            rootView.findViewById(R.id.f_remote_ident_create_process_passport_main)
        passportReg =
            rootView.findViewById(R.id.f_remote_ident_create_process_passport_reg)
        phoneNumberTv = rootView.findViewById(R.id.f_remote_ident_create_process_phone_number_tv)
        phoneNumberDesc1Tv =
            rootView.findViewById(R.id.f_remote_ident_create_process_phone_number_description_1)
        phoneNumberDesc2Tv =
            rootView.findViewById(R.id.f_remote_ident_create_process_phone_number_description_2)

        // DEV
        devCb = rootView.findViewById(R.id.f_remote_ident_create_process_dev_cb)
        devValueEt = rootView.findViewById(R.id.f_remote_ident_create_process_dev_tv)

        submitBtn = rootView.findViewById(R.id.f_remote_ident_create_process_passport_submit)
        setupDebugWidgets()
        return rootView
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // Logged from setupUi, so it fires each time the view is set up, not on every onStart.
        analyticsController.logEvent("reg_remote_verification_screen_1")
    }

    override fun onStart() {
        super.onStart()
        // Each click starts a new permission request; the photo view's rxFile stream, subscribed
        // on the next line, is what delivers the chosen file to the view model.
        passportMain.setOnClickListener { subscribeToPhotoPickAttempt(passportMain, PhotoType.RU_PASSPORT) }
        subscribeToPhotoPickedEvent(passportMain) { viewModel.acceptPassportMain(it) }

        passportReg.setOnClickListener { subscribeToPhotoPickAttempt(passportReg, PhotoType.RU_REGISTRATION) }
        subscribeToPhotoPickedEvent(passportReg) { viewModel.acceptPassportReg(it) }

        // Submit button state depends on the dev checkbox stream, so it is re-evaluated whenever
        // the checkbox toggles.
        subscribeToFormFilled(passportMain, passportReg, submitBtn)
        subscribeToSubmitAttempt(submitBtn)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun updateState(state: RemoteIdentViewState.CreateProcessViewState) {
        // A null or "" number hides the number and both description lines; any other value is
        // formatted and all three are shown. The visibility checks write only when the state
        // actually changes.
        if (state.phoneNumber.isNullOrEmpty()) {
            if (!phoneNumberDesc1Tv.isGone) phoneNumberDesc1Tv.visibility = View.GONE
            if (!phoneNumberDesc2Tv.isGone) phoneNumberDesc2Tv.visibility = View.GONE
            if (!phoneNumberTv.isGone) phoneNumberTv.visibility = View.GONE
        } else {
            phoneNumberTv.text = state.phoneNumber.asPhoneNumber()

            if (!phoneNumberDesc1Tv.isVisible) phoneNumberDesc1Tv.visibility = View.VISIBLE
            if (!phoneNumberDesc2Tv.isVisible) phoneNumberDesc2Tv.visibility = View.VISIBLE
            if (!phoneNumberTv.isVisible) phoneNumberTv.visibility = View.VISIBLE
        }
    }
    //endregion
    //region Subscription functions
    internal fun subscribeToPhotoPickAttempt(
        photoTakingView: PhotoTakingView,
        photoType: PhotoType
    ) {
        // RxPermissions needs the hosting activity. The subscription lives until the view
        // lifecycle's ON_DESTROY, so a dialog still pending when the fragment stops keeps its
        // result.
        RxPermissions(requireActivity())
            .request(Manifest.permission.CAMERA)
            .subscribeInScope(
                AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY),
                RemoteIdentCreateProcessFragmentSubscribeToPhotoPickAttemptClosure(this, photoTakingView)
            )
    }

    private fun subscribeToPhotoPickedEvent(
        photoTakingView: PhotoTakingView,
        onFilePicked: (File?) -> Unit
    ) {
        // Every file this view emits, null included, is forwarded to the given callback.
        photoTakingView
            .rxFile
            .subscribeInScope(scopeProvider, RemoteIdentCreateProcessFragmentSubscribeToPhotoPickedEventClosure(onFilePicked))
    }

    private fun subscribeToSubmitAttempt(submitBtn: Button) {
        // flatMapMaybe drops a click when readPayload completes empty, so viewModel.submit only
        // ever receives a built payload.
        submitBtn.viewClicks(750)
            .flatMapMaybe { readPayload() }
            .subscribeInScope(scopeProvider, { viewModel.submit(it) })
    }

    private fun subscribeToFormFilled(
        passportMain: PhotoTakingView,
        passportReg: PhotoTakingView,
        submitBtn: Button
    ) {
        // RxBinding's checkedChanges emits the current checked state on subscribe, so the chain
        // runs once at start and again on each toggle. switchMap discards the previous inner
        // stream when the checkbox changes.
        RxCompoundButton.checkedChanges(devCb)
            .observeOn(schedulerProvider.ioScheduler)
            .switchMap(RemoteIdentCreateProcessFragmentSubscribeToFormFilledClosure(passportMain, passportReg))
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeInScope(scopeProvider, RemoteIdentCreateProcessFragmentSubscribeToFormFilledClosure2(submitBtn))
    }
    //endregion
    //region Util functions
    private fun readPayload(): Maybe<CreateProcess> {
        // Dev mode needs the box checked and a non-blank, digits-only value. isNotBlank is
        // required because TextUtils.isDigitsOnly("") is true. Examples: "42" gives dev mode; "4a"
        // or "  " falls through to the normal path.
        val dev = devCb.isChecked && devValueEt.text.toString().isNotBlank() && TextUtils.isDigitsOnly(devValueEt.text.toString())

        // The files come from the view model, filled earlier by the photo-picked subscriptions,
        // not from the views.
        val main = viewModel.passportMain
        val reg = viewModel.passportReg

        return if (dev) {
            // In dev mode a missing photo becomes an empty array, so a payload is built even with
            // no pictures.
            val mainBytes = main?.readBytes() ?: ByteArray(0)
            val regBytes = reg?.readBytes() ?: ByteArray(0)

            // This is always true on this branch, because dev was just checked.
            val devBegan = dev
            val devResultCode = devValueEt.text.toString().toInt()

            Maybe.just(
                CreateProcess(
                    mainBytes,
                    regBytes,
                    devBegan,
                    devResultCode
                )
            )
        } else when (main) {
            // In the normal path both photos are required: if either file is null the Maybe is
            // empty and nothing is submitted.
            null -> Maybe.empty()
            else -> when (reg) {
                null -> Maybe.empty()
                else -> Maybe.just(
                    CreateProcess(
                        main.readBytes(),
                        reg.readBytes()
                    )
                )
            }
        }
    }
    //endregion
    //region Post-Debug

    private fun setupDebugWidgets() {
    }
    //endregion

    companion object {
        /**
         * Has no arguments; all input arrives later through the injected view model.
         */
        fun instantiate() = RemoteIdentCreateProcessFragment()
    }
}
