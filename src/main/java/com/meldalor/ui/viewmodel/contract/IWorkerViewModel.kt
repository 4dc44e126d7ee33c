package com.meldalor.ui.viewmodel.contract

import androidx.lifecycle.LiveData
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.inappmessaging.ui.vo.InAppMessagePopupVO
import com.meldalor.responsiblegaming.domain.usecase.ISessionRestrictionUC
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.sdk.free_bets.model.BonusBetsData
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The view model of a main activity: the session, the bonus bets, the in-app messages, the
 * session restrictions and the app's updates.
 */
interface IWorkerViewModel : IViewModel, ISessionRestrictionUC, IAppUpdateUC.Presentation, IAppUpdateUC.Interaction {

    val isSignedIn: Observable<Boolean>

    val sessionInfo: Observable<SessionInfoVO>

    fun getAppFeatures(): AppFeatures

    fun clearHistory()

    fun updateBonusBets(): Maybe<BonusBetsData>

    fun updateSession(): Single<AuthInfo>

    fun clearBonusBets()

    fun getInAppPopupMessagesEvent(): LiveData<List<InAppMessagePopupVO>>

    fun markInAppMessagesAsRead(ids: Set<String>)

    /**
     * The client's active free bets; the bet keyboard shows their number.
     */
    val freeBets: Observable<List<FreeBetVO.Active>>

    /**
     * How many items the coupon and the saved list hold; the cart opens on the first non-empty one.
     */
    val couponCount: Int

    val savedCount: Int

    /**
     * Asks for the bet history again; the cart calls it when it opens.
     */
    fun retrieveHistory()
}
