/*
 * Carries the discipline list and filter state to the results filter screen through a Parcel.
 * writeToParcel writes a count, each discipline, then the filter state; Creator reads them back in
 * that exact order.
 */
package com.meldalor.feature.results.impl.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.feature.results.commons.domain.IFilterState
import com.meldalor.feature.results.commons.network.model.ResultDiscipline
import com.meldalor.navigation.api.screen.BaseScreenPayload
import java.io.Serializable

class ResultsFilterPayload(
    val disciplines: List<ResultDiscipline>,
    val filterState: IFilterState,
) : BaseScreenPayload(ScreenKind.RESULTS_FILTER) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many entries to read; three disciplines write
        // 3, then three serializables.
        parcel.writeInt(disciplines.size)
        disciplines.forEach {
            parcel.writeSerializable(it)
        }
        // The cast throws if the IFilterState instance is not Serializable.
        parcel.writeSerializable(filterState as Serializable)
    }

    class Creator : Parcelable.Creator<ResultsFilterPayload> {
        override fun createFromParcel(parcel: Parcel): ResultsFilterPayload {
            val disciplinesSize = parcel.readInt()
            val disciplines = ArrayList<Any?>(disciplinesSize)
            repeat(disciplinesSize){
                disciplines.add(parcel.readSerializable())
            }
            // Read last to mirror the write order.
            val filterState = parcel.readSerializable() as IFilterState

            @Suppress("UNCHECKED_CAST")
            return ResultsFilterPayload(
                disciplines = disciplines as List<ResultDiscipline>,
                filterState = filterState,
            )
        }

        override fun newArray(size: Int): Array<ResultsFilterPayload?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultsFilterPayload> = Creator()
    }
}
