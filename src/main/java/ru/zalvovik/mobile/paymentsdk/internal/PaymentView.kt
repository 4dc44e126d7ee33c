package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.view.MviView
import kotlinx.parcelize.Parcelize

/**
 * Интерфейс вьюшки, представляющей форму проведения платежа.
 * Состоит из двух частей - ui (сообщения пользователю) и события UI (действия пользователя).
 *
 * Описание полей отображаемых ViewState находится в классе [Model]
 * Описание действий, которые предоставляет View находится в классе [ViewEvent]
 */
internal interface PaymentView : MviView<PaymentView.Model, PaymentView.ViewEvent> {

    /**
     * ViewState, представляющий данные для отображения на вьюшке.
     *
     * @property navIcon ресурс изображения иконки навигации.
     * @property title ресурс строки для заголовка.
     * @property paymentInfo Данные о проводимом платеже.
     * @property allCards Данные о списке всех карт.
     * @property newCardData Данные о вводимой пользователем карте.
     * @property newCardVisible Признак, указывающий на видимость UI блока добавления новой карты.
     * @property cardCvvVisible Признак, указывающий на видимость UI блока ввода CVV.
     * @property hasAnnouncements Наличие объявлений.
     * @property processButtonEnabled Состояние доступности кнопки проведения платежа.
     * @property processButtonText Ресурс текста, отображаемого в кнопке проведения платежа.
     * @property loading Признак выполнения загрузки данных на форме.
     * @property isProcessViewVisible Признак отображения View результата операции проведения платежа.
     * @property processViewTitle Ресурс строки с заголовком View результата операции.
     * @property masterpassLogoVisible Признак видимости изображения логотипа MasterPass.
     * @property securityInfoVisible Признак видимости информации о безопасности платежей.
     * @property offerAgreementTextVisible Признак видимости текста с условиями использования.
     * @property isMainButtonPinned Признак фиксации главной кнопки на экране.
     */
    @Parcelize
    data class Model(
        val navIcon: Int,
        val title: Int,
        val paymentInfo: PaymentInfoViewState,
        val allCards: CardListView.Model,
        val newCardData: CardInputView.CardInputModel,
        val newCardVisible: Boolean,
        val cardCvvVisible: Boolean,
        val hasAnnouncements: Boolean,
        val processButtonEnabled: Boolean,
        @StringRes val processButtonText: Int,
        val loading: Boolean,
        val isProcessViewVisible: Boolean,
        @StringRes val processViewTitle: Int,
        val masterpassLogoVisible: Boolean,
        val securityInfoVisible: Boolean,
        val offerAgreementTextVisible: Boolean,
        val isMainButtonPinned: Boolean,
    ) : Parcelable

    /**
     * Действия, которые инициируются UI.
     */
    sealed class ViewEvent {

        /**
         * Загрузка данных для построения формы.
         */
        object Load : ViewEvent()

        /**
         * Подтверждение платежа.
         */
        object Confirm : ViewEvent()

        /**
         * Cancel and Close are distinct events with no data, so one shared object is reused for
         * every dispatch of each.
         */
        object Cancel : ViewEvent()

        object Close : ViewEvent()

        /**
         * Запуск процедуры платежа.
         */
        object Submit : ViewEvent()

        /**
         * Повторить процедуру платежа.
         */
        object Retry : ViewEvent()
    }

    /**
     * Shows one saved card outside the Model passed to render(), so this item is not part of
     * the parcelable view state and is not kept with it.
     */
    fun showCard(card: CardListItem.Card)

    fun showMessage(message: String)

}
