package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * Store, представляющий бизнес-логику формы проведения и ведения платежа.
 */
internal interface PaymentStore2 : Store<PaymentStore2.Intent2, PaymentStore2.State, PaymentStore2.Label> {

    /**
     * Набор действий, доступных пользователю.
     */
    sealed class Intent2 {

        /**
         * Загрузка данных для построения формы.
         */
        object Load : Intent2()

        /**
         * Intents carry no payload, so one shared object serves every press and the store takes
         * all payment data from State.
         */
        object Back : Intent2()

        object Submit : Intent2()

        /**
         * Retry is a separate intent from Submit, so the store can handle a repeated attempt
         * differently from the first one.
         */
        object Retry : Intent2()
    }

    /**
     * Состояние формы для проведения платежа.
     */
    @Parcelize
    data class State(
        val navIcon: Int,
        val title: Int,
        val paymentInfo: PaymentInfoViewState,
        val amount: Amount,
        val commission: Amount?,
        val hasAnnouncements: Boolean,
        val phoneNumber: String,
        val isRefill: Boolean,
        val balanceAfterProcess: Amount?,
        val isLoading: Boolean,
        val processText: Int,
    ) : Parcelable

    /**
     * Action2 is not one of the Store type parameters (Intent2, State, Label), so it can never be
     * sent to this store through accept().
     */
    sealed class Action2 {
        object Init : Action2()
    }

    /**
     * Набор лейблов.
     */
    sealed class Label {

        /**
         * Открытие объявления.
         *
         * @param announcement Текст объявления
         */
        data class OpenAnnouncement(val announcement: String) : Label()

        /**
         * Открытие формы основных действий.
         *
         * @param paymentSummary Данные о проводимом платеже
         */
        data class OpenActions(val paymentSummary: PaymentSummary) : Label()

        /**
         * Exit and Finish are separate labels with no data, and a label collector has to handle
         * each of them on its own.
         */
        object Exit : Label()

        /**
         * Показ сообщения об ошибке.
         */
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : Label()

        object Finish : Label()

        /**
         * Изменение способности обработки нажатия на системную кнопку возврата.
         *
         * @param isEnable Режим обработки нажатия на системную кнопку возврата (true - обрабатывать, false - нет)
         */
        data class SystemBackButtonEnableChanged(val isEnable: Boolean) : Label()

        /**
         * Вход пользователя в аккаунт.
         *
         * @param paymentId Номер проводимого платежа.
         * @param customerPhone Номер телефона клиента.
         * @param paymentSummary Данные проводимого платежа.
         */
        data class SignIn(
            val paymentId: String,
            val customerPhone: String,
            val paymentSummary: PaymentSummary,
        ) : Label()
    }
}
