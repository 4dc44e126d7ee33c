/*
 * Value object carrying an optional help center URL.
 */
package com.meldalor.signin.impl.fon.ui.common.vo

data class AssistanceMessage(
        val helpCenterUrl: String?
)
