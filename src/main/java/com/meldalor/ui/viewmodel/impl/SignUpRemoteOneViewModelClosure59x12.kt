/*
 * Combines five error lists into one flag: name, last name, middle name, birth date and inn. The
 * flag is true when at least one list is non-empty.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.functions.Function5

//personal details

internal object SignUpRemoteOneViewModelClosure59x12
    : Function5<List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, Boolean> {


    override fun apply(nameErrors: List<ViewErrorVO>,
                       lastNameErrors: List<ViewErrorVO>,
                       middleNameErrors: List<ViewErrorVO>,
                       birthDateErrors: List<ViewErrorVO>,
                       innErrors: List<ViewErrorVO>): Boolean {

        // Evaluation stops at the first non-empty list. If all five lists are empty the result is
        // false.
        return nameErrors.isNotEmpty()
                || lastNameErrors.isNotEmpty()
                || middleNameErrors.isNotEmpty()
                || birthDateErrors.isNotEmpty()
                || innErrors.isNotEmpty()
    }
}
