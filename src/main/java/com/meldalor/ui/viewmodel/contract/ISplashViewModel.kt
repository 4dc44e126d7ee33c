package com.meldalor.ui.viewmodel.contract

import com.gojuno.koptional.Optional
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.core.config.Config
import io.reactivex.Observable

/**
 * The start of the app: the config that it runs with, fetched over onion routing where needed.
 */
interface ISplashViewModel : IViewModel {

    /**
     * Where the onion fetch of the config stands.
     */
    sealed class OnionProgress {
        class Begin : OnionProgress()
        class InProgress(val percent: Int) : OnionProgress()
        class End : OnionProgress()
    }

    val result: Observable<Optional<Config>>

    val onionProgress: Observable<OnionProgress>

    fun prepare()
}
