/*
 * Load state of the games list: in progress, failed with error data, absent, or loaded items.
 */
package com.meldalor.superexpress.domain.info.model

import com.meldalor.data.wrapper.ErrorData

sealed class SuperexpressGamesState {
    object Loading: SuperexpressGamesState()

    data class Error(val error: ErrorData): SuperexpressGamesState()

    object NotExist: SuperexpressGamesState()

    data class Data(val items: List<SuperexpressGame>): SuperexpressGamesState()
}
