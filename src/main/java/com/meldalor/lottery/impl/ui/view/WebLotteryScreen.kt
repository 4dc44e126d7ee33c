/*
 * Navigation screen that builds a WebLotteryFragment for a given payload, always through
 * WebLotteryFragment.instantiate.
 */
package com.meldalor.lottery.impl.ui.view

import com.meldalor.lottery.api.ui.data.WebLotteryPayload
import com.meldalor.navigation.api.screen.AppScreen

class WebLotteryScreen(
    payload: WebLotteryPayload,
): AppScreen.FragmentScreen<WebLotteryFragment, WebLotteryPayload>(payload) {

    override fun getFragment(payload: WebLotteryPayload): WebLotteryFragment =
        WebLotteryFragment.instantiate(payload)
}
