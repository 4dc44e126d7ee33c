/*
 * Carries one parsed message from the lottery page: its type and untyped data.
 */
package com.meldalor.lottery.impl.ui.view

internal data class LotteryWebToApplicationMessage(
    val type: String?,
    val data: Any?,
)
