/*
 * Backs the navigation drawer by exposing session, balance and profile streams and handling
 * logout. It also asks a games handle for casino, TV and virtual game URLs and pushes each result
 * into a relay the UI observes as pendingUrl. Pin-code checks are delegated to the injected
 * provider.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.GamesHandle
import com.meldalor.data.ProfileDetailsVO
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.provider.contract.IPinCodeProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.DrawerEventVO
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.sdk.FonProvider
import com.meldalor.ui.viewmodel.contract.IDrawerViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class DrawerViewModel (
  rx: RxEnvironment
  , userController: IUserController
  , private val pinCodeProvider: IPinCodeProvider
  , private val fonProvider: FonProvider
) : BaseVerificationViewModel(rx, userController)
  , IDrawerViewModel
  , IPinCodeProvider by pinCodeProvider
{
  override val eventRelay: PublishRelay<DrawerEventVO> = PublishRelay.create()
  override val sessionInfoRelay: BehaviorRelay<SessionInfoVO> = BehaviorRelay.create()
  private val profileDetailsRelay = BehaviorRelay.create<ProfileDetailsVO>()
  // A publish relay, so a URL emitted while no view is subscribed is not delivered later.
  private val pendingUrlRelay = PublishRelay.create<IDrawerViewModel.GameDTO>()

  override val authorizationStatus: Observable<Resource<SessionInfoVO>>
    get() = userController.sessionInfoVOObservable
  override val balance: Observable<Double>
    get() = userController.balanceObservable
  override val pendingUrl: Observable<IDrawerViewModel.GameDTO>
    get() = pendingUrlRelay
  override val profileDetails: Observable<ProfileDetailsVO>
    get() = profileDetailsRelay

  // Runs at construction; the behavior relay keeps the email and phone so a view subscribing later
  // still receives them.
  init {
    userController.userSettings.runAsync({
      profileDetailsRelay.accept(ProfileDetailsVO(it.email, it.phoneNumber))
    })
  }

  // Only the subscription is moved to the main thread; isPinCreated comes from the delegated
  // pin-code provider.
  override fun moveToPinSettings() = isPinCreated().subscribeOn(AndroidSchedulers.mainThread())

  // Builds a fresh handle around the Fon provider for every game request.
  private fun getGamesHandle() = GamesHandle(fonProvider)

  // Sign-out success does nothing here; errors are only logged.
  override fun logout() {
    userController.signOut().runAsync({}, {Timber.e(it)})
  }


  // Each game request wraps its URL in the matching GameDTO case, so the single pendingUrl stream
  // serves all three, and failures are only logged.
  override fun requestCasinoGames() {
    getGamesHandle()?.casinoUrl()?.runAsync(
        {pendingUrlRelay.accept(IDrawerViewModel.GameDTO.Casino(it))}
        , {Timber.e(it)})
  }

  override fun requestTvGames() {
    getGamesHandle()?.tvGamesUrl()?.runAsync(
        {pendingUrlRelay.accept(IDrawerViewModel.GameDTO.TvGames(it))}
        , {Timber.e(it)})
  }

  override fun requestVirtualGames() {
    getGamesHandle()?.virtualsUrl()?.runAsync(
        {pendingUrlRelay.accept(IDrawerViewModel.GameDTO.VirtualGames(it))}
        , {Timber.e(it)})
  }

}
