package com.meldalor.email.impl.fon.ui.data

enum class EmailFlowType {

    /**
     * Entries with no KDoc are named only; CHANGE below replaces an address that is already
     * linked.
     */
    ADD,
    CONFIRM,

    /**
     * Изменение уже привязанного email-адреса.
     */
    CHANGE

}
