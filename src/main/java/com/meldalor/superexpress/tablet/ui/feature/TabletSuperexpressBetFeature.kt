/*
 * Ties the superexpress bet use case and its widget to the view lifecycle and sends bet-placing UI
 * events to other screens. Construction starts bet-placing binding straight away. After that,
 * sign-in, sign-up and deposit events each open their screen through the router, and visibility
 * requests go straight to the widget.
 */
package com.meldalor.superexpress.tablet.ui.feature

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.meldalor.betting.domain.usecase.betplace.superexpress.ISuperexpressBetUC
import com.meldalor.betting.ui.event.ExternalSuperexpressBetPlaceUIEvent
import com.meldalor.betting.ui.view.contract.betplace.superexpress.ISuperexpressBetView
import com.meldalor.betting.ui.widget.core.betplace.ISuperexpressBetWidget
import com.meldalor.core.ui.view.BaseAttachableFeature
import com.meldalor.navigation.android.IRouter
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.signin.ui.data.SignInPayload

class TabletSuperexpressBetFeature(
        viewLifecycleOwner: LifecycleOwner,
        override val superexpressBetPresentation: ISuperexpressBetUC.Presentation,
        override val superexpressBetInteraction: ISuperexpressBetUC.Interaction,
        override val superexpressBetWidget: ISuperexpressBetWidget,
        private val router: IRouter
) : BaseAttachableFeature(MutableLiveData(true), viewLifecycleOwner), ISuperexpressBetView {

    init {
        // Init blocks run after the constructor properties are assigned, so the presentation,
        // interaction and widget are already set when binding starts for this instance.
        bindToSuperexpressBetPlacing(lifecycleOwner)
    }

    override fun handleSuperexpressBetPlaceUiEvent(uiEvent: ExternalSuperexpressBetPlaceUIEvent) {
        // Only the three listed event types lead to navigation. Every other
        // ExternalSuperexpressBetPlaceUIEvent falls into the empty else branch and is dropped.
        when (uiEvent) {
            is ExternalSuperexpressBetPlaceUIEvent.SignIn -> {
                router.openScreen(SignInPayload())
            }
            is ExternalSuperexpressBetPlaceUIEvent.SignUp -> {
                router.openScreen(SignUpPayload())
            }
            is ExternalSuperexpressBetPlaceUIEvent.MakeDeposit -> {
                router.openScreen(PaymentPayload.deposit())
            }
            else -> {}
        }
    }

    override fun requestBetWidgetVisibility(visibility: Int) {
        // The int is passed on unchanged, and no check is made here against View visibility
        // constants.
        superexpressBetWidget.acceptVisibility(visibility)
    }
}
