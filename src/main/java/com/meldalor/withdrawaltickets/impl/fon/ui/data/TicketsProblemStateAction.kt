package com.meldalor.withdrawaltickets.impl.fon.ui.data

/**
 * Действие для состояния проблемы в списке обращений
 */
enum class TicketsProblemStateAction {

    /**
     * Создание нового обращения
     */
    ACTION_REQUEST_WITHDRAWAL
}
