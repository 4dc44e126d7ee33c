/*
 * Names the three kinds of phone flow: adding, confirming or changing a number.
 */
package com.meldalor.phonechange.api.ui.data

enum class PhoneFlowType {
    ADD,
    CONFIRM,
    CHANGE
}
