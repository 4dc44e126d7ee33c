package com.meldalor.feature.tabbar.impl.fon.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gojuno.koptional.Optional
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The casino url follows the web games' one; no markers are raised.
 */
class TabbarVMDelegate @Inject constructor(
    webGamesUC: IWebGamesUC,
) : ITabbarVMDelegate {

    override val markerData: LiveData<Pair<Boolean, Boolean>> = MutableLiveData(false to false)

    private val casinoUrlData = MutableLiveData<Optional<String>>()
    override val casinoUrl: LiveData<Optional<String>> = casinoUrlData

    override val isTabbarEnabledInWebGames: LiveData<Boolean> = MutableLiveData(true)

    @Suppress("unused")
    private val casinoUrlDisposable: Disposable = webGamesUC.rxCasinoUrl
        .subscribe({ casinoUrlData.postValue(it) }, { })
}
