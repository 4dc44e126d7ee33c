/*
 * Moves the discipline list and filter state between screens through a Parcel. The read order must
 * match the write order: a count, each discipline as a Serializable, then the filter state.
 */
package com.meldalor.results.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.results.ui.domain.IFilterState
import com.meldalor.sdk.results.model.ResultDiscipline

class ResultsFilterPayload(
    val disciplines: List<ResultDiscipline>,
    val filterState: IFilterState
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count written first tells createFromParcel how many discipline entries to read
        // before the filter state; zero means the list comes back empty.
        parcel.writeInt(disciplines.size)
        disciplines.forEach { parcel.writeSerializable(it) }
        parcel.writeSerializable(filterState)
    }

    companion object CREATOR : Parcelable.Creator<ResultsFilterPayload> {
        override fun createFromParcel(parcel: Parcel): ResultsFilterPayload {
            val disciplineSize = parcel.readInt()
            val list = ArrayList<ResultDiscipline>(disciplineSize)
            for (i in 0 until disciplineSize) {
                list += parcel.readSerializable() as ResultDiscipline
            }
            // Read last because writeToParcel writes it after every discipline.
            val filterState = parcel.readSerializable() as IFilterState
            return ResultsFilterPayload(
                list,
                filterState
            )
        }

        override fun newArray(size: Int): Array<ResultsFilterPayload?> = arrayOfNulls(size)
    }
}
