/*
 * Serializable sealed hierarchy of superexpress list rows: headers with id, discipline id and
 * title, and game items.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.superexpress.model.SuperexpressGameExtras
import com.meldalor.sdk.superexpress.response.SuperexpressResponse

import java.io.Serializable

sealed class SuperexpressElementVO : Serializable {

    class Header(val id: Int, val disciplineId: Int, val title: String) : SuperexpressElementVO()

    /**
     * state is the only mutable field here; startTime is held as a string, not a timestamp.
     */
    class Item(
        val index: Int,
        val game: SuperexpressResponse.Game,
        val startTime: String,
        val extras: SuperexpressGameExtras?,
        var state: Int
    ) : SuperexpressElementVO()
}
