/*
 * A function object that resolves the Gosuslugi data-confirmation message from its string resource
 * against whatever Context it is given at call time.
 */
package com.meldalor.restrictions.impl.ru.domain.controller

import android.content.Context
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.restrictions.impl.ru.R

internal object GosuslugiDataConfirmationText : (Context) -> CharSequence {
    override fun invoke(context: Context): CharSequence =
        IStringVO.Companion.Resource(R.string.pending_verification_process_gosuslugi_data_confirmation).get(context)
}
