/*
 * Singleton problem-state content for an empty results list: the empty_state_golf image attribute,
 * the results_empty message, a flag set to true, and a clear-filter label.
 */
package com.meldalor.results.ui.vo

import com.meldalor.R
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

object EmptyFilteredResultsVO : ProblemStateVO(
    ImageVO.Attribute(R.attr.empty_state_golf),
    StringVO.Resource(R.string.results_empty),
    true,
    StringVO.Resource(R.string.results_clear_filter)
)
