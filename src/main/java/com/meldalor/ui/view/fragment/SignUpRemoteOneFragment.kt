/*
 * Runs the first step of a remote sign-up form: personal, passport, address and contact fields,
 * three passport photo slots and a captcha handled by the base class. setupUi wires the section
 * headers, input masks and date fields, and setupObservers sends each field's text to the view
 * model and draws the view model's error lists and mode back onto the screen. A tap on a photo
 * slot asks for the camera permission; capturePhoto then records the slot and an output uri and
 * starts PhotoCaptureActivity. onActivityResult reads those two fields to commit or roll back the
 * slot and pass the photo bytes on.
 */
package com.meldalor.ui.view.fragment

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.ui.view.activity.PhotoCaptureActivity
import com.meldalor.photo.ui.widget.PhotoTakingView
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel.Mode
import com.meldalor.utils.getUriCompat
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.viewClicks
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.android.synthetic.main.f_sign_up_remote_1.*
import java.util.Calendar
import javax.inject.Inject

class SignUpRemoteOneFragment : BaseCaptchaProcessInnerFragment<ISignUpRemoteOneViewModel, ISignUpRemoteOneViewModel.Bundle>() {

    companion object {
        const val MODE = "mode_key"

        /**
         * The arguments are an empty android.os.Bundle, not the view model's Bundle type used in
         * the class header, so a new instance carries no preset values.
         */
        fun instantiate(): SignUpRemoteOneFragment {
            val fragment = SignUpRemoteOneFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Supplies the single date format used both to write a picked date into a field and to parse
     * that field's text back in setupObservers, so the two always agree.
     */
    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    /**
     * Each of these accessors looks the view up in the inflated layout on every read, so they can
     * only be used once createUi has returned a view.
     */
    override val captchaContainer: LinearLayout get() = f_sign_up_remote_1_captcha_layout
    override val captcha: ImageView get() = f_sign_up_remote_1_captcha
    override val captchaCode: FormEditText get() = f_sign_up_remote_1_captcha_code
    override val captchaLoading: ProgressBar get() = f_sign_up_remote_1_captcha_loading
    override val nextButton: TextView get() = f_sign_up_remote_1_next
    private val firstName: FormEditText get() = f_sign_up_remote_1_first_name
    private val lastName: FormEditText get() = f_sign_up_remote_1_last_name
    private val middleName: FormEditText get() = f_sign_up_remote_1_middle_name
    private val birthDate: FormEditText get() = f_sign_up_remote_1_birthday
    private val birtPlace: FormEditText get() = f_sign_up_remote_1_birthday_place
    private val inn: FormEditText get() = f_sign_up_remote_1_inn
    private val passportNumber: FormEditText get() = f_sign_up_remote_1_passport_number
    private val passportDate: FormEditText get() = f_sign_up_remote_1_passport_date
    private val passportIssuerCode: FormEditText get() = f_sign_up_remote_1_passport_code
    private val passportIssuer: FormEditText get() = f_sign_up_remote_1_passport_issuer
    private val townEt: FormEditText get() = f_sign_up_remote_1_town
    private val zipEt: FormEditText get() = f_sign_up_remote_1_zip
    private val streetEt: FormEditText get() = f_sign_up_remote_1_street
    private val buildingEt: FormEditText get() = f_sign_up_remote_1_building
    private val entranceEt: FormEditText get() = f_sign_up_remote_1_entrance
    private val apartementEt: FormEditText get() = f_sign_up_remote_1_apt
    private val phone: FormEditText get() = f_sign_up_remote_1_phone
    private val email: FormEditText get() = f_sign_up_remote_1_email
    private val password: FormEditText get() = f_sign_up_remote_1_password
    private val passwordConfirmation: FormEditText get() = f_sign_up_remote_1_password_confirmation

    private val passport1: PhotoTakingView get() = f_sign_up_passport_1
    private val passport2: PhotoTakingView get() = f_sign_up_passport_2
    private val passport3: PhotoTakingView get() = f_sign_up_passport_3

    private val rulesConfirmation: RulesView get() = f_sign_up_remote_1_rules_confirmation
    private val emailNewsConfrirmation: CheckBox get() = f_sign_up_remote_1_feed_confirmation

    /**
     * Every read builds a new wrapper over the same three views; the wrapper holds no state of its
     * own, so calling setup, show or hide on different instances still acts on one section.
     */
    private val personalDetails: ExpandableSection
        get() = ExpandableSection(f_sign_up_remote_1_personal_data_toggle,
                f_sign_up_remote_1_personal_data_arrow,
                f_sign_up_remote_1_personal_data_container)

    private val passport: ExpandableSection
        get() = ExpandableSection(f_sign_up_remote_1_passport_toggle,
                f_sign_up_remote_1_passport_arrow,
                f_sign_up_remote_1_passport_container)

    private val address: ExpandableSection
        get() = ExpandableSection(f_sign_up_remote_1_address_toggle,
                f_sign_up_remote_1_address_arrow,
                f_sign_up_remote_1_address_container)

    private val contacts: ExpandableSection
        get() = ExpandableSection(f_sign_up_remote_1_contacts_toggle,
                f_sign_up_remote_1_contacts_arrow,
                f_sign_up_remote_1_contacts_container)


    /**
     * The photo slot waiting for a camera result, set before the capture screen starts and read in
     * onActivityResult; it is not cleared after a result is handled.
     */
    private var pendingPhotoView: PhotoTakingView? = null
    /**
     * Output location handed to the capture screen; onActivityResult only keeps the photo when
     * this is non-null.
     */
    private var uri: Uri? = null
    /**
     * A behavior relay replays its latest value, so the last tapped slot reaches pendingPhotoView
     * even if the subscriber attaches after the tap.
     */
    private val pendingPhotoTakingViewRelay: BehaviorRelay<PhotoTakingView> = BehaviorRelay.create()

    /**
     * The layout is inflated without a parent, so no parent layout params are applied to its root.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_sign_up_remote_1, null)
    }

    /**
     * All four headers get their click handler here; which sections are visible is decided later
     * by the mode stream.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        personalDetails.setup()
        passport.setup()
        address.setup()
        contacts.setup()


        passportNumber.addMask("#### ######")
        passportIssuerCode.addMask("###-###")

        // Every check or uncheck is sent as it happens, so the view model always holds the box's
        // current state.
        emailNewsConfrirmation.setOnCheckedChangeListener { compoundButton, isChecked -> viewModel.acceptEmailNewsConfirmation(isChecked) }

        birthDate.inputEt.apply {
            // Turning off touch focus stops a tap from putting the field into text editing, so the
            // tap reaches the click listener instead.
            this.isFocusableInTouchMode = false
            this.setOnClickListener(SignUpRemoteOneFragmentSetupUiInlinedApplyLambda1(birthDate, this@SignUpRemoteOneFragment))
        }
        passportDate.inputEt.apply {
            this.isFocusableInTouchMode = false
            this.setOnClickListener(SignUpRemoteOneFragmentSetupUiInlinedApplyLambda2(passportDate, this@SignUpRemoteOneFragment))
        }
    }

    /**
     * The dialog opens on today's date; it passes months 0-based just as Calendar expects, so
     * picking 5 March 2020 gives month 2 and set(2020, 2, 5) rebuilds the same day.
     */
    fun createDatePickerDialog(targetEt: FormEditText): DatePickerDialog = Calendar.getInstance().run {
        DatePickerDialog(baseActivity, { _, year, month, dayOfMonth ->
            val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.timeInMillis
            targetEt.setText(dateFormatFactory.getDateWithYear().format(date))
        }, get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
    }

    /**
     * The base class subscribes first, then this method wires photo taps, text fields, error lists
     * and mode, in that order.
     */
    override fun setupObservers() {
        super.setupObservers()

        // Taps on all three slots share one stream; each slot triggers a camera permission request
        // whose result is paired with that slot, and only a granted request leads to a capture.
        Observable.merge(passport1.viewClicks(), passport2.viewClicks(), passport3.viewClicks())
                .map(SignUpRemoteOneFragmentSetupObserversClosure)
                .flatMap { photoView -> baseActivity.rxPermission.request(Manifest.permission.CAMERA).map(SignUpRemoteOneFragmentSetupObserversClosure2x1(photoView)) }
                .reactOnUi({ (photoView, granted) ->
                    if (granted) {
                        capturePhoto(photoView)
                    }
                })

        // These separate click streams feed the relay, so pendingPhotoView also follows taps that
        // never reach a capture.
        RxView.clicks(passport1).runAsync({ pendingPhotoTakingViewRelay.accept(passport1) })
        RxView.clicks(passport2).runAsync({ pendingPhotoTakingViewRelay.accept(passport2) })
        RxView.clicks(passport3).runAsync({ pendingPhotoTakingViewRelay.accept(passport3) })

        pendingPhotoTakingViewRelay.reactOnUi({ pendingPhotoView = it })

        firstName.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure8(viewModel))
        lastName.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure9(viewModel))
        middleName.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure10(viewModel))
        // skip(1) drops the first text the stream emits; text that the format cannot parse is
        // replaced by the onErrorReturn value instead of ending the stream.
        birthDate.textChanges.skip(1).map { s -> dateFormatFactory.getDateWithYear().parse(s) }.onErrorReturn(SignUpRemoteOneFragmentSetupObserversClosure12).reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure13(viewModel))
        birtPlace.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure14(viewModel))
        inn.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure15(viewModel))
        passportNumber.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure16(viewModel))
        passportIssuer.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure17(viewModel))
        passportIssuerCode.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure18(viewModel))
        // Same handling as the birth date: first emission skipped, parse failures replaced rather
        // than ending the stream.
        passportDate.textChanges.skip(1).map { s -> dateFormatFactory.getDateWithYear().parse(s) }.onErrorReturn(SignUpRemoteOneFragmentSetupObserversClosure20).reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure21(viewModel))
        phone.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure22(viewModel))
        townEt.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure23(viewModel))
        zipEt.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure24(viewModel))
        streetEt.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure25(viewModel))
        buildingEt.textChanges.reactOnUi(SignUpRemoteOneFragmentSetupObserversClosure26(viewModel))
        entranceEt.textChanges.reactOnUi({ viewModel.acceptEntrance(it) })
        apartementEt.textChanges.reactOnUi({ viewModel.acceptApartment(it) })
        email.textChanges.reactOnUi({ viewModel.acceptEmail(it) })
        password.textChanges.reactOnUi({ viewModel.acceptPassword(it) })
        passwordConfirmation.textChanges.reactOnUi({ viewModel.acceptPasswordConfirmation(it) })

        // Each error list replaces the field's old errors, since clearErrors runs first; an empty
        // list leaves the field with no errors shown.
        viewModel.nameErrors.reactOnUi { errors -> firstName.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.lastNameErrors.reactOnUi { errors -> lastName.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.middleNameErrors.reactOnUi { errors -> middleName.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.birthDateErrors.reactOnUi { errors -> birthDate.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.birthPlaceErrors.reactOnUi { errors -> birtPlace.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.innErrors.reactOnUi { errors -> inn.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.passportNumberErrors.reactOnUi { errors -> passportNumber.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.passportDateErrors.reactOnUi { errors -> passportDate.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.passportIssuerCodeErrors.reactOnUi { errors -> passportIssuerCode.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.passportIssuerNameErrors.reactOnUi { errors -> passportIssuer.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.townErrors.reactOnUi { errors -> townEt.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.zipErrors.reactOnUi { errors -> zipEt.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.streetErrors.reactOnUi { errors -> streetEt.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.buldingErrors.reactOnUi { errors -> buildingEt.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.entranceErrors.reactOnUi { errors -> entranceEt.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.aptErrors.reactOnUi { errors -> apartementEt.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.phoneErrors.reactOnUi { errors -> phone.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.emailErrors.reactOnUi { errors -> email.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.passwordErrors.reactOnUi { errors -> password.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }
        viewModel.passwordConfirmationErrors.reactOnUi { errors -> passwordConfirmation.apply { clearErrors(); errors.forEach { addError(it.errorMessage) } } }

        // Mode only changes visibility; the text and error subscriptions above stay active for
        // hidden fields too.
        viewModel.mode.reactOnUi { mode ->
            when (mode) {
                // The passport section stays visible, but its four text fields are hidden, leaving
                // the rest of that section on screen.
                Mode.SIMPLE -> {
                    personalDetails.hide()
                    address.hide()
                    passport.show()
                    contacts.show()
                    listOf(passportNumber, passportDate, passportIssuer, passportIssuerCode).gone()
                }

                // Shows every section and turns the four passport text fields back on, undoing
                // what SIMPLE hid.
                Mode.FULL -> {
                    personalDetails.show()
                    address.show()
                    contacts.show()
                    passport.show()
                    listOf(passportNumber, passportDate, passportIssuer, passportIssuerCode).visible()
                }
            }
        }
    }

    /**
     * Sends the mode to the view model; the screen changes only when the view model emits it back
     * through the mode stream.
     */
    fun setMode(mode: Mode) {
        viewModel.setMode(mode)
    }

    /**
     * The file produced by the callable becomes the output uri; if producing it fails, the second
     * callback gets the error and no camera screen opens.
     */
    private fun capturePhoto(photoTakingView: PhotoTakingView) {
        Single.fromCallable(SignUpRemoteOneFragmentCapturePhotoClosure(photoTakingView))
                .reactOnUi({ file ->
                    uri = file.getUriCompat(baseActivity)
                    // Both uri and the pending slot must be set before the activity starts,
                    // because onActivityResult reads them once the capture screen returns.
                    pendingPhotoView = photoTakingView
                    val cameraIntent = Intent(activity as Context, PhotoCaptureActivity::class.java)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // Only the third slot asks for the passport-and-face layout and the front
                    // camera; the first two get false for both extras.
                    cameraIntent.putExtra("PassportAndFaceAreas", photoTakingView === passport3)
                    cameraIntent.putExtra("UseFrontCamera", photoTakingView === passport3)
                    // The same request code is checked in onActivityResult; results carrying any
                    // other code are ignored there.
                    startActivityForResult(cameraIntent, 12349)

                }, SignUpRemoteOneFragmentCapturePhotoClosure3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result is handled only with a matching request code and a slot waiting for it;
        // otherwise nothing is committed or rolled back.
        if (requestCode == 12349 && pendingPhotoView != null) {
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK but no uri, the slot is neither committed nor rolled back.
                if (uri != null) {
                    pendingPhotoView?.commitTransaction()
                    // After the commit the slot must expose its file; if it does not, error throws
                    // an IllegalStateException with this message.
                    val filePath = pendingPhotoView?.file ?: error("Photo is not set")
                    val bytes = filePath.readBytes()
                    // The bytes go to the view model method that matches the slot; a slot equal to
                    // none of the three is committed but sends nothing.
                    when (pendingPhotoView) {
                        passport1 -> {
                            viewModel.acceptPhoto1(bytes)
                        }
                        passport2 -> {
                            viewModel.acceptPhoto2(bytes)
                        }
                        passport3 -> {
                            viewModel.acceptPhoto3(bytes)
                        }
                    }
                }
            } else {
                // Any result other than RESULT_OK, including a cancel, rolls the slot back.
                pendingPhotoView?.rollbackTransaction()
            }
        }
    }


    /**
     * Wraps a tappable header, its arrow icon and the content it reveals; show and hide act on the
     * header and content but never on the arrow.
     */
    inner class ExpandableSection(val header: LinearLayout,
                                  val toggleView: ImageView,
                                  val contentView: LinearLayout) {

        /**
         * The click handler receives this wrapper; the arrow view is only reachable through it.
         */
        fun setup() {
            header.setOnClickListener(SignUpRemoteOneFragmentExpandableSectionSetupClosure(this))
        }

        /**
         * Hides the header as well, so a hidden section cannot be reopened by the user until show
         * is called.
         */
        fun hide() {
            header.gone()
            contentView.gone()
        }

        /**
         * Makes header and content visible at once, so a section shown by the mode always starts
         * with its content open.
         */
        fun show() {
            header.visible()
            contentView.visible()
        }
    }
}
