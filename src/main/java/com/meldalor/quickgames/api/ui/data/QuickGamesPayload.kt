/*
 * Carries a QuickGamesType plus string key/value parameters to the web game screen. writeToParcel
 * writes the enum name, the entry count, then each key followed by its value.
 * Creator.createFromParcel reads the same fields back in the same order, so the two sides must
 * change together.
 */
package com.meldalor.quickgames.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType

import java.util.LinkedHashMap

/**
 * Полезная нагрузка для открытия фрагмента с веб игрой.
 */
data class QuickGamesPayload(
    val quickGamesType: QuickGamesType,
    val additionalParams: Map<String, String> = mapOf()
) : BaseScreenPayload(ScreenKind.WEB_QUICK_GAMES) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(quickGamesType.name)
        // The count comes first so the reader knows how many pairs follow; for example, two params
        // are written as name, 2, k1, v1, k2, v2, and an empty map as just name, 0.
        dest.writeInt(additionalParams.size)
        additionalParams.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    class Creator : Parcelable.Creator<QuickGamesPayload> {
        override fun createFromParcel(source: Parcel): QuickGamesPayload {
            val quickGamesType = enumValueOf<QuickGamesType>(source.readString()!!)
            val additionalParamsSize = source.readInt()
            // The LinkedHashMap is sized to the count and filled in read order, so the entries
            // come back in the order they were written.
            val additionalParams = LinkedHashMap<String?, String?>(additionalParamsSize).apply {
                repeat(additionalParamsSize) {
                    val paramKey = source.readString()
                    val paramValue = source.readString()
                    this[paramKey] = paramValue
                }
            }

            @Suppress("UNCHECKED_CAST")
            return QuickGamesPayload(quickGamesType, additionalParams as Map<String, String>)
        }

        override fun newArray(size: Int): Array<QuickGamesPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickGamesPayload> = Creator()
    }
}
