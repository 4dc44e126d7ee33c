/*
 * Describes a problem state shown by ErrorWidget; the retry label defaults to the shared retry
 * string resource.
 */
package com.meldalor.core.ui.holder

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

open class ProblemStateVO(
    val image: ImageVO,
    val description: StringVO,
    val retryButtonEnabled: Boolean,
    val retryButtonText: StringVO = StringVO.Resource(R.string.action_retry)
) : IViewObject
