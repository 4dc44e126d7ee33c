package com.meldalor.process.ident.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Уровни идентификации
 *
 * [sortOrder] - порядковый номер для сортировки уровней
 */
sealed class IdentLevel(val sortOrder: Int) : Parcelable {

    //нет ни одного
    @Parcelize
    object None : IdentLevel(0)

    /**
     * Sits at sortOrder 1 whether or not passport data is present.
     */
    @Parcelize
    data class PartialSimple(
        val hasPassportData: Boolean
    ) : IdentLevel(1)

    /**
     * Levels compare by sortOrder, so MediumRemote ranks above PartialSimple.
     */
    @Parcelize
    object MediumRemote : IdentLevel(2)

    @Parcelize
    object BasicFull : IdentLevel(3)
}
