/*
 * Combines the error lists for town, zip, street, building and apt into one flag. The flag is true
 * when any address part has an error.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.functions.Function5

internal object SignUpRemoteOneViewModelClosure59x14
    : Function5<List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, Boolean> {


    override fun apply(town: List<ViewErrorVO>,
                       zip: List<ViewErrorVO>,
                       street: List<ViewErrorVO>,
                       building: List<ViewErrorVO>,
                       apt: List<ViewErrorVO>): Boolean {


        // Evaluation stops at the first non-empty list. Only five empty lists give false.
        return town.isNotEmpty()
                || zip.isNotEmpty()
                || street.isNotEmpty()
                || building.isNotEmpty()
                || apt.isNotEmpty()
    }
}
