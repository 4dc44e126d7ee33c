/*
 * Carries an optional list of tournament IDs for the search screen and writes it to a Parcel by
 * hand. CREATOR must read the ints in the same order they are written, so both sides change
 * together.
 */
package com.meldalor.search.api.ui.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class SearchPayload(
    val tournamentIDs: List<Int>? = null
) : BaseScreenPayload(ScreenKind.SEARCH) {
    /**
     * Null writes a single 0; otherwise it writes 1, the count, then each ID, so listOf(7, 9)
     * gives 1, 2, 7, 9; the screen kind is not written because the constructor always passes
     * SEARCH.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (tournamentIDs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tournamentIDs.size)
            for (id in tournamentIDs) {
                dest.writeInt(id)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPayload> {
            override fun createFromParcel(parcel: Parcel): SearchPayload {
                // An empty list round-trips as flag 1 and count 0, so it stays distinct from null.
                val tournamentIds: MutableList<Int>? =
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        parcel.readInt()
                    }

                return SearchPayload(tournamentIDs = tournamentIds)
            }

            override fun newArray(size: Int): Array<SearchPayload?> = arrayOfNulls(size)
        }
    }
}
