/*
 * View object for the progress bar, with only an id.
 */
package com.meldalor.core.uikit.widgets.progressbar

import com.solrerix.ui.core.common.vo.IViewObjectV2

data class FancyProgressBarVO(
    override val id: String = "FancyProgressBarVO"
) : IViewObjectV2
