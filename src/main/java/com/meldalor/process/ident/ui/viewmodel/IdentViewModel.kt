/*
 * View model for the identification flow. It passes routing and toolbar-title calls straight to
 * the injected delegates. updateSession starts background refreshes of session and verification
 * state. Both refreshes are Rx subscriptions whose emitted values are ignored here, and both are
 * collected in rx.disposables.
 */
package com.meldalor.process.ident.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IdentRoutingAction
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.process.ident.ui.toolbar.IIdentToolbarDelegate
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.utils.applyIoSchedulers

import io.reactivex.rxkotlin.addTo

class IdentViewModel(

    rx: RxEnvironment,
    private val router: IIdentRouter,
    private val toolbarDelegate: IIdentToolbarDelegate,
    private val sessionUpdater: ISessionController.Updater,
    private val verificationUpdater: IVerificationController.Updater

) : BaseViewModelOld(rx), IIdentViewModel {

    override fun updateSession() {

        // Each call starts new subscriptions without cancelling earlier ones. The two requests run
        // independently, and neither waits for the other.
        sessionUpdater.updateSession()
            .applyIoSchedulers()
            .subscribe()
            .addTo(rx.disposables)

        verificationUpdater.loadProcessStateInfo()
            .applyIoSchedulers()
            .subscribe()
            .addTo(rx.disposables)
    }

    // IIdentRouter

    override fun acceptRoutingEvent(event: IdentRoutingEvent) = router.acceptRoutingEvent(event)

    /**
     * The getter reads the router's LiveData on each access, so observers see the router's own
     * stream.
     */
    override val identRoutingActions: LiveData<List<IdentRoutingAction>>
        get() = router.identRoutingActions

    // IIdentToolbarDelegate

    override val toolbarTitle: LiveData<StringVO>
        get() = toolbarDelegate.toolbarTitle

    override fun overrideToolbarTitle(title: StringVO) {
        toolbarDelegate.overrideToolbarTitle(title)
    }
}
