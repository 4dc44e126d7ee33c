/*
 * Side drawer contract that combines verification with profile, balance, authorization and session
 * streams, logout, and pin settings navigation. It also requests casino, TV and virtual game
 * links. The request methods take no arguments and return nothing, so their results must arrive
 * through pendingUrl as a GameDTO subtype.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.ProfileDetailsVO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.DrawerEventVO
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.ui.viewmodel.impl.IVerificationViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single

interface IDrawerViewModel : IVerificationViewModel {
    val profileDetails: Observable<ProfileDetailsVO>
    val balance: Observable<Double>
    val eventRelay: PublishRelay<DrawerEventVO>
    val authorizationStatus: Observable<Resource<SessionInfoVO>>
    val sessionInfoRelay: BehaviorRelay<SessionInfoVO>
    val pendingUrl: Observable<GameDTO>

    fun logout()
    fun moveToPinSettings(): Single<Boolean>

    fun requestCasinoGames()
    fun requestTvGames()
    fun requestVirtualGames()

    /**
     * Each subtype pairs a URL with its game section, so subscribers can tell the sections apart
     * by type alone.
     */
    sealed class GameDTO(val url: String) {
        class Casino(url: String) : GameDTO(url)
        class TvGames(url: String) : GameDTO(url)
        class VirtualGames(url: String) : GameDTO(url)
    }
}
