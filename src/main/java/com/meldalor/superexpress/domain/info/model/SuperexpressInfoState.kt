/*
 * Sealed set of superexpress info states, so a when over them can cover every case.
 */
package com.meldalor.superexpress.domain.info.model

import com.meldalor.data.wrapper.ErrorData

sealed class SuperexpressInfoState {

    object Loading : SuperexpressInfoState()

    data class Error(val error: ErrorData) : SuperexpressInfoState()

    /**
     * Keeps infoUrl even when no draw exists.
     */
    data class NotExist(val infoUrl: String) : SuperexpressInfoState()

    /**
     * Games sit beside item, since SuperexpressInfo has no game list.
     */
    data class Data(
        val item: SuperexpressInfo,
        val games: List<SuperexpressInfoGameData>
    ) : SuperexpressInfoState()

    object PermanentlyShutDown : SuperexpressInfoState()

}
