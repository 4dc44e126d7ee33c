package com.meldalor.core.ui.viewmodel.contract

import androidx.lifecycle.LiveData

import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.InAppMessagesPopupEvent
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * This also exposes the session restriction and app update contracts through the same view model.
 */
interface IWorkerViewModel : IViewModel, ISessionRestrictionUC, IAppUpdateMainVMDelegate {

    val signOutEvent: LiveData<SignOutEvent>

    val inAppPopupMessagesEvent: LiveData<InAppMessagesPopupEvent>

    val appFeatures: IAppFeatures

    /**
     * Emits the signed-in state as it changes, rather than a single answer.
     */
    fun isSignedIn(): Observable<Boolean>

    /**
     * update account session parameters
     */
    fun updateSession(): Single<FallibleInstance<SessionInfo>>

    /**
     * clear the history
     */
    fun clearHistory()

    /**
     * update count of Free bets and Spins
     */
    fun updateFreeBetsAndFreeSpins(lang: String): Completable

    /**
     * clear Free bets and Spins count
     */
    fun clearFreeBetsAndFreeSpins()

    /**
     * shows next in app message if there is
     */
    fun showNextInAppMessage(shouldTryToShowNext: Boolean)

    /**
     * mark the message by id as read
     */
    fun markInAppMessagesAsRead(id: CompositeInAppMessageId)

    /**
     * mark the message by id as shown
     */
    fun markInAppMessagesAsShown(id: CompositeInAppMessageId)

}
