/*
 * Holds the state of the SberPay screen and handles its events. createInitialState builds the
 * first state from the pocket, the payment summary, a validation of the prefilled phone and
 * whether the package "ru.sberbankmobile" is installed. init then fetches profile options in
 * viewModelScope, clears the loader and sets the save-binding block. Click handlers log a label,
 * then either route through appRouter or change the state with updateState. The SberPay button
 * runs executeScenarioSelectionAction under ExceptionHandler.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.pm.PackageManager
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal class SberPayViewModel(
        val paymentId: String,
        val pocket: Pocket?,
        val appRouter: PaymentRouter2,
        private val announcementsResponse: AnnouncementsResponse?,
        val paymentSummary: PaymentSummary,
        private val phoneValidator: PhoneValidator,
        private val sberBankAppDetector: ContextHolder,
        val optionsRepository: OptionsFetcher,
        private val resources: Resources,
        val sberPayRepository: PaymentStartInteractor,
        val errorHandler: ErrorMapper,
        loggerFactory: LoggerFactory
) : StateViewModel<SberPayViewState>() {

    val logger = loggerFactory.createLogger("SberPayViewModel")

    /**
     * The phone is required only when there is no pocket and the app is missing; with a pocket it
     * is never required, so the package lookup is skipped.
     */
    override fun createInitialState(): SberPayViewState {
        // Without a saved card and without the SberBank app the phone number has to be entered
        val isPhoneNumberRequired = if (pocket == null) {
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, and the
                // catch turns that into true.
                sberBankAppDetector.context.packageManager.getPackageInfo(
                        "ru.sberbankmobile",
                        0,
                )
                false
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }
        } else false

        // A null phone becomes empty, and one leading "7" is removed: "79991234567" becomes
        // "9991234567".
        val phoneInitial = paymentSummary.phone.orEmpty().removePrefix("7")
        val phoneNumberValidationResult = phoneValidator.validate(phoneInitial)

        // Checked again regardless of the pocket, because it also picks the app2app or the
        // push2app description for the save-binding toggle.
        val isSberBankAppInstalled = try {
            sberBankAppDetector.context.packageManager.getPackageInfo(
                    "ru.sberbankmobile",
                    0,
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        // The loader starts as Loading and is cleared only after the options fetch in init. The
        // SberPay button starts enabled when no phone is needed or the prefilled phone is valid.
        return SberPayViewState(
            loaderViewState = ProgressState.Loading(
                title = TextSource.ResText(R.string.cp_please_wait),
                description = TextSource.ResText(R.string.cp_empty),
            ),
            titleResId = R.string.cp_title_payment,
            hasAnnouncements = announcementsResponse?.joinAnnouncementTexts()?.isNotBlank() == true,
            paymentInfoViewState = PaymentInfoViewState.create(paymentSummary),
            phoneNumber = phoneInitial,
            phoneNumberErrorResId = getPhoneErrorTextRes(phoneNumberValidationResult),
            isPhoneNumberBlockVisible = isPhoneNumberRequired,
            isSaveBindingBlockVisible = false,
            isSaveBindingChecked = true,
            saveBindingToggleDescription =
                if (isSberBankAppInstalled) {
                    R.string.cp_sberpay_app2app_save_binding_description
                } else {
                    R.string.cp_sberpay_push2app_save_binding_description
                },
            payingCardMessage =
            resources.getString(
                R.string.cp_sberpay_card_number_template,
                pocket?.pocketName
            ),
            isPayingCardMessageBlockVisible = pocket != null,
            isSetUpAndPayButtonVisible = pocket != null,
            isSberpayButtonEnabled = !isPhoneNumberRequired || phoneNumberValidationResult.isValid,
        )
    }

    init {
        // Until fetchOptions returns, the state keeps the Loading loader and the save-binding
        // block hidden.
        viewModelScope.launch {
            val profileOptionsDTO = optionsRepository.fetchOptions()
            // The block shows only when one-click SberPay is enabled, and is hidden whenever a pocket
            // is given.
            val isSaveBindingBlockVisible =
                pocket == null && profileOptionsDTO.sberPay.isOneClickEnabled

            updateState {
                it.copy(
                    loaderViewState = ProgressState.Idle,
                    isSaveBindingBlockVisible = isSaveBindingBlockVisible
                )
            }
        }
    }

    /**
     * A too-short number shows no error, so only an incorrect number displays a message.
     */
    fun getPhoneErrorTextRes(phoneValidationResult: PhoneValidator.PhoneValidationResult): Int {
        return when (phoneValidationResult) {
            PhoneValidator.PhoneValidationResult.VALID ->
                R.string.cp_empty
            PhoneValidator.PhoneValidationResult.TOO_SHORT_ERROR ->
                R.string.cp_empty
            PhoneValidator.PhoneValidationResult.INCORRECT_ERROR ->
                R.string.cp_enter_phone_number_incorrect_error
        }
    }

    /**
     * Both back handlers exit through appRouter; they differ only in the label they log.
     */
    fun handleBackPress() {
        logger.log(log = OnBackClickLabel)
        appRouter.exit()
    }

    fun handleBackClick() {
        logger.log(log = BackClickName)
        appRouter.exit()
    }

    fun handleAnnouncementsClick() {
        logger.log(log = AnnouncementClickLogMessage)
        // Throws if announcements are null when this is clicked; the menu item shows only when
        // they are present.
        appRouter.navigateTo(AnnouncementDialogItem(announcementsResponse!!.joinAnnouncementTexts()))
    }

    /**
     * The navigation itself is left to ActionHelper, which receives the router.
     */
    fun handleInfoIconClick() {
        logger.log(log = PaymentInfoClickLabel)
        ActionHelper.dispatchAction(appRouter)
    }

    fun onPhoneNumberChange(phone: String) {
        // Validation runs here, and the result, the raw input and this view model go to
        // PhoneNumberStateUpdater, which applies them.
        updateState(PhoneNumberStateUpdater(phone, this, phoneValidator.validate(phone)))
    }

    fun onSaveBindingSwitchChange(isChecked: Boolean) {
        // Only the toggle flag changes; the description shown with it stays the same.
        updateState { it.copy(isSaveBindingChecked = isChecked) }
    }

    /**
     * Setting up a new binding asks for the phone number (push2app) instead of paying with the
     * saved pocket.
     */
    fun handleSetUpAndPayClick() {
        updateState(SaveBindingDescriptionUpdater)
    }

    /**
     * A failure of the chosen scenario goes to ExceptionHandler, which logs it and shows the error
     * dialog.
     */
    fun handleSberPayAppButtonClick() {
        logger.log(log = SberPayClickLogMessage)
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this)) {
            executeScenarioSelectionAction()
        }
    }
}
