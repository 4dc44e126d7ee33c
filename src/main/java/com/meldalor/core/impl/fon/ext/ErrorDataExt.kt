/*
 * Builds a problem-state view object from an error, keeping the caller's title, retry button
 * settings and tag as given.
 */
package com.meldalor.core.impl.fon.ext

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.R

fun IErrorData.toProblemStateVO(
    title: IStringVO = IStringVO.Resource(R.string.general_error),
    description: IStringVO? = null,
    retryButtonEnabled: Boolean = true,
    retryButtonText: IStringVO? = null,
    tag: Any? = null
): ProblemStateVO {
    // A description from the caller wins; the error's own getUiDescription() text is used only
    // when that argument is null.
    return ProblemStateVO(
        title = title,
        description = description ?: getUiDescription(),
        retryButtonEnabled = retryButtonEnabled,
        retryButtonText = retryButtonText,
        tag = tag
    )
}
