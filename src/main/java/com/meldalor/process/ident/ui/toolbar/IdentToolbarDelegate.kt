/*
 * Holds the identification toolbar title as LiveData, starting from a value chosen by the payload
 * and replaceable later.
 */
package com.meldalor.process.ident.ui.toolbar

import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.process.ident.ui.data.IdentPayload

class IdentToolbarDelegate(payload: IdentPayload) : IIdentToolbarDelegate {

    /**
     * The initial title is the sign-up section when isTriggeredBySignUpCompletion is true, and the
     * verification section otherwise.
     */
    override val toolbarTitle =
        MutableLiveData<StringVO>(
            if (payload.isTriggeredBySignUpCompletion) StringVO.Resource(R.string.section_sign_up)
            else StringVO.Resource(R.string.section_verification))

    override fun overrideToolbarTitle(title: StringVO) {
        toolbarTitle.value = title
    }
}
