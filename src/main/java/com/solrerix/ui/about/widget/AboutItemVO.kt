/*
 * Immutable row model for one About link: an id, a display title and a target URL.
 */
package com.solrerix.ui.about.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2

data class AboutItemVO(override val id: String, val title: IStringVO, val url: String) : IViewObjectV2
