/*
 * Singleton problem-state content for unavailable results: the empty_state_timer image attribute,
 * the same results_empty message, a flag set to true, and a retry-loading label.
 */
package com.meldalor.results.ui.vo

import com.meldalor.R
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

object ResultsUnavailableVO : ProblemStateVO(
    ImageVO.Attribute(R.attr.empty_state_timer),
    StringVO.Resource(R.string.results_empty),
    true,
    StringVO.Resource(R.string.retry_loading)
)
