package com.meldalor.restrictions.api.fon.ui.agent

/** Обработка UI-событий виджета статуса идентификации */
interface IIdentStatusWidgetAgent {
    /**
     * Opens the identification flow from the widget.
     */
    fun openIdent()
    fun openIdentLevelDescription()
}
