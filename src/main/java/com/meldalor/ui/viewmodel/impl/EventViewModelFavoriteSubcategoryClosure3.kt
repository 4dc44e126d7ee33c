/*
 * Error callback that logs each received throwable through Timber at error level and does nothing
 * else.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object EventViewModelFavoriteSubcategoryClosure3 : (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            Timber.e(throwable)
        }

    }
