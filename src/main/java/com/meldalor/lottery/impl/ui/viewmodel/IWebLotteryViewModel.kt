/*
 * Declares the contract for the lottery web screen's view model, which combines the generic web
 * view model with tab bar behaviour and adds identification and balance-refresh actions.
 */
package com.meldalor.lottery.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.core.common.data.UrlData
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload

interface IWebLotteryViewModel : IWebViewModel, ITabbarVMDelegate {

    override val url: LiveData<String>

    override val routingEvent: LiveData<BaseScreenPayload>

    override fun createFullUrlFromRelative(relativeUrl: String?): UrlData?

    fun goToIdent()

    override fun signIn(redirectUrl: String?)

    fun updateBalance()
}
