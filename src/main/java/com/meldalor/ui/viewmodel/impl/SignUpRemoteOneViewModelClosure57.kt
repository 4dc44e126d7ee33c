/*
 * Merges an existing error list with a confirmation and password pair, and adds a mismatch error
 * when the two strings differ.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.functions.Function3

internal object SignUpRemoteOneViewModelClosure57 : Function3<List<ViewErrorVO>, String, String, List<ViewErrorVO>> {


    override fun apply(errors: List<ViewErrorVO>, confirmation: String, password: String): List<ViewErrorVO> {
        // toMutableList builds a new list, so the caller's errors list stays unchanged.
        val mutable = errors.toMutableList()
        if (confirmation != password) {
            // Index 0 puts the mismatch ahead of earlier errors, so [A] becomes
            // [PASSWORDS_DONT_MATCH, A].
            mutable.add(0, ViewErrorVO.fromReason(ViewErrorVO.ErrorReason.PASSWORDS_DONT_MATCH))
        }
        return mutable
    }
}
