/*
 * Defines what a chip group backend offers its frontend: streams for the chip list, the current
 * selection and the validated glue. The frontend pushes selection changes through
 * syncSelectedItemsWithFrontend, and chip data plus an initial selection arrive through
 * syncChipGroupInfo.
 */
package com.meldalor.process.commons.fon.ui.bindings.chipgroup.backend

import android.os.Parcelable
import com.meldalor.core.commons.data.chip.ChipItem
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.ChipGroupViewGlue
import com.meldalor.process.commons.fon.ui.bindings.chipgroup.common.ChipGroupViewInfo
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import io.reactivex.Observable

interface IBackendChipGroupView<T : Parcelable> : IBackendView {

    val rxChipGroupViewInfo: Observable<ChipGroupViewInfo<T>>
    val rxSelectedItems: Observable<List<T>>
    val rxGlue: Observable<ChipGroupViewGlue<T>>
    val selectedItems: List<T>?

    fun syncChipGroupInfo(chipItems: List<ChipItem<T>>, selectedItems: List<T>)
    fun syncSelectedItemsWithFrontend(selectedItems: List<T>)
}
