/*
 * Receives config-load results for SplashViewModel: on success it hands the config to
 * checkGeoAccess, and on failure it posts an Error startup result and logs the exception.
 */
package com.meldalor.splash.commons.fon.ui.viewmodel

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.config.api.network.dto.ConfigDTO
import com.meldalor.splash.commons.fon.ui.vo.StartupResult
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

internal class SplashViewModelConfigObserver(
    private val scopesProvider: IScopesProvider,
    private val viewModel: SplashViewModel
) : SingleObserver<ConfigDTO> {

    override fun onSubscribe(d: Disposable) {
        // Adding the subscription to the onClear disposables lets it be cancelled when the view
        // model is cleared.
        scopesProvider.onClearDisposables.add(d)
    }

    override fun onSuccess(config: ConfigDTO) {
        viewModel.checkGeoAccess(config)
    }

    override fun onError(exception: Throwable) {
        viewModel.startupResult.postValue(StartupResult.Error(ErrorData.fromException(exception)))
        Timber.e(exception)
    }
}
