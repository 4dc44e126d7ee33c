package com.solrerix.domain.analytics.model

/**
 * Sealed, so every when over events must handle each subtype, and adding an event forces senders
 * to cover it.
 */
sealed class ProductAnalyticEvent {

    /** Пополнение. - Проверка идентификации
     *  @property identified пройдена ли идентификация
     */
    data class DepositCheckIdent(val identified: Boolean) : ProductAnalyticEvent()

    /** Пополнение. - начало
     * от куда
     */
    data class DepositBegin(val from: DepositFrom) : ProductAnalyticEvent()

    /** Пополнение. - запрос по умолчанию
     * ПС по умолчанию
     */
    data class DepositDefaultPs(val psNameDefault: String) : ProductAnalyticEvent()

    /** Пополнение. - выбор ПС
     * выбранная ПС
     */
    data class DepositSelectPs(val psName: String) : ProductAnalyticEvent()

    /** Пополнение. - совершение
     * ПС пополнения
     */
    data class DepositMake(val psName: String) : ProductAnalyticEvent()

    /** Пополнение. - возврат (успех)
     * от куда
     */
    data class DepositReturnOk(val from: DepositFrom) : ProductAnalyticEvent()

    /** Пополнение. - возврат (отмена)
     */
    object DepositReturnCancel : ProductAnalyticEvent()

    /** Пополнение. - возврат (ошибка)
     */
    object DepositReturnError : ProductAnalyticEvent()

    /**
     * Ошибка трансляции.
     *
     * @param providerId ID провайдера
     * @param errorCode код ошибки
     * @param logicErrorCode логический код ошибки
     */
    data class TranslationError(val providerId: Int, val errorCode: Int?, val logicErrorCode: Int?) :
        ProductAnalyticEvent()

    /**
     * Настройки ставки
     *
     * @param from Откуда
     */
    data class BetSettings(val from: BetSettingsFrom) : ProductAnalyticEvent()

    /**
     * unknown covers deposit entry points not listed here.
     */
    enum class DepositFrom {
        /**
         * Constant names are written in lowercase with underscores, which suggests they are sent
         * as event values by their name; renaming one would then change the reported value.
         */
        profil,
        history,
        sheet,
        my_bets,
        deep_link_deposit,
        broadcast,
        get_win,
        unknown
    }

    /**
     * Only the profile entry point exists so far; new sources of bet settings need a constant
     * here.
     */
    enum class BetSettingsFrom {
        profil
    }
}
