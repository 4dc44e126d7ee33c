/*
 * Contract for a deposit bubble that is shown and later consumed, per onboarding key.
 */
package com.meldalor.deposit.bubble.api

import androidx.lifecycle.LiveData

interface IDepositBubbleVMDelegate {
    val isShowDepositBubble: LiveData<Boolean>
    fun depositBubbleShouldShow(key: String)
    fun consumeDepositBubble(key: String)
}
