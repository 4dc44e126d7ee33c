/*
 * Declares the contract of an MVIKotlin store that drives the payment flow. Callers send Intent2
 * values, read a State that holds only a loading text, and receive Label values as one-off
 * outputs. Most labels are Open* cases, each naming one destination screen and bundling the
 * payment data it needs. ExitSdk and Cancel end the flow instead of opening a screen.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Intent
import com.arkivanov.mvikotlin.core.store.Store
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket
import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentResult

/**
 * The three type arguments fix what an implementation accepts (Intent2), exposes as current state
 * (State) and publishes as labels (Label); unlike State, a label is not retained after it is
 * emitted.
 */
internal interface PaymentFlowStore : Store<PaymentFlowStore.Intent2, PaymentFlowStore.State, PaymentFlowStore.Label> {

    /**
     * Действия пользователя.
     */
    sealed class Intent2 {

        /**
         * Close and Refresh carry no data, so each is a singleton object and is matched by
         * identity.
         */
        object Close : Intent2()

        object Refresh : Intent2()

        /**
         * Получение результата платежа Mir Pay.
         */
        data class MirPayResultReceived(val paymentResult: PaymentResult?) : Intent2()
    }

    /**
     * Command2 is a separate sealed hierarchy and is not one of the store's type arguments; Idle
     * is its only case.
     */
    sealed class Command2 {
        object Idle : Command2()
    }

    /**
     * State entity.
     *
     * @property loadingText loading text.
     */
    data class State(val loadingText: TextSource)

    /**
     * Labels.
     */
    sealed class Label {
        /**
         * Noop is a label that opens no screen and carries no data.
         */
        object Noop : Label()
        object Cancel : Label()
        /**
         * ExitSdk carries a result of the public contract type, whereas Cancel carries nothing.
         */
        data class ExitSdk(val result: ZalvovikPaymentSdkContract.Result) : Label()

        /**
         * Here the pocket is required; OpenSberPay takes a nullable one, and the list-based labels
         * take any number of pockets.
         */
        data class OpenAlfaClick(
            val paymentScenarioInfo: PaymentScenarioInfo,
            val pocket: Pocket
        ) : Label()
        data class OpenWebFallback(
            val initialUrl: String,
            val paymentSummary: PaymentSummary
        ) : Label()
        data class OpenGooglePay(
            val paymentScenarioInfo: PaymentScenarioInfo
        ) : Label()
        data class OpenWm(
            val paymentScenarioInfo: PaymentScenarioInfo,
            val pockets: List<Pocket>
        ) : Label()
        data class OpenSignUp(
            val paymentId: String
        ) : Label()
        data class OpenSignIn(
            val paymentId: String,
            val phone: String,
            val paymentSummary: PaymentSummary
        ) : Label()
        /**
         * Icon URLs are nullable map values, so a key can be present without an icon;
         * canAddNewBankAccount is passed to the destination as given.
         */
        data class OpenBankAccount(
            val paymentScenarioInfo: PaymentScenarioInfo,
            val pockets: List<Pocket>,
            val bankIconUrlsMap: Map<String, String?>,
            val canAddNewBankAccount: Boolean
        ) : Label()
        data class OpenCards(
            val paymentScenarioInfo: PaymentScenarioInfo,
            val pockets: List<Pocket>,
            val iconUrlsMap: Map<String, String?>,
        ) : Label()
        data class OpenQiwi(
            val paymentScenarioInfo: PaymentScenarioInfo,
            val pockets: List<Pocket>
        ) : Label()
        data class OpenYm(
            val paymentScenarioInfo: PaymentScenarioInfo,
            val pockets: List<Pocket>
        ) : Label()
        data class OpenSberPay(
            val paymentScenarioInfo: PaymentScenarioInfo,
            val pocket: Pocket?
        ) : Label()
        /**
         * This Intent is android.content.Intent; naming the store's input Intent2 lets both be
         * used unqualified in this file.
         */
        data class OpenMirPay(val intent: Intent) : Label()
        /**
         * Only the recipient phone number and payment summary are required; announcements and the
         * recipient message may be null.
         */
        data class OpenSbpTransfer(
            val recipientPhoneNumber: String,
            val paymentSummary: PaymentSummary,
            val announcementsResponse: AnnouncementsResponse?,
            val recipientMessage: String?
        ) : Label()
        data class OpenSbpWithdrawPayment(
            val paymentSummary: PaymentSummary,
            val announcementsResponse: AnnouncementsResponse?,
            val pockets: List<Pocket>
        ) : Label()
        data class OpenShortenSbpWithdrawPayment(
            val paymentSummary: PaymentSummary,
            val announcementsResponse: AnnouncementsResponse?,
            val pocket: Pocket
        ) : Label()
        data class OpenSbpRefillPayment(
            val paymentSummary: PaymentSummary,
            val announcementsResponse: AnnouncementsResponse?
        ) : Label()
        /**
         * This is the only SBP label that also carries a paymentId and an OptionsResponse
         * alongside the pockets.
         */
        data class OpenSbpRefillSelectPocket(
            val paymentId: String,
            val paymentSummary: PaymentSummary,
            val announcementsResponse: AnnouncementsResponse?,
            val optionsResponse: OptionsResponse,
            val pockets: List<Pocket>
        ) : Label()
        /**
         * OpenStatus takes ready-made StatusParams, while OpenStatusForAction is built from a
         * PaymentAction plus the payment summary.
         */
        data class OpenStatus(
            val statusParams: StatusParams,
        ) : Label()
        data class OpenTinkoffPay(
            val paymentSummary: PaymentSummary,
            val announcementsResponse: AnnouncementsResponse?
        ) : Label()
        data class OpenStatusForAction(
            val action: PaymentAction,
            val paymentSummary: PaymentSummary,
        ) : Label()

        /**
         * The field is named walletParams but holds a PocketScenario.
         */
        data class OpenWallet(val walletParams: PocketScenario) : Label()


        /**
         * This label pairs a single required pocket with an optional recipient message.
         */
        data class OpenSbpWhiteLabelWithdrawalC2c(
            val pocket: Pocket,
            val paymentSummary: PaymentSummary,
            val announcementsResponse: AnnouncementsResponse?,
            val recipientMessage: String?
        ) : Label()

        data class OpenSbpWhiteLabelRefillPayment(
            val paymentSummary: PaymentSummary,
            val announcementsResponse: AnnouncementsResponse?,
            val pocket: Pocket,
        ) : Label()

        data class OpenMobile(
            val paymentScenarioInfo: PaymentScenarioInfo
        ) : Label()
        /**
         * Mobile withdrawal takes a list of PurchaseChannel values instead of pockets or
         * PaymentScenarioInfo.
         */
        data class OpenMobileWithdraw(
            val purchaseChannels: List<PurchaseChannel>,
            val paymentSummary: PaymentSummary,
            val announcementsResponse: AnnouncementsResponse?
        ) : Label()
    }
}
