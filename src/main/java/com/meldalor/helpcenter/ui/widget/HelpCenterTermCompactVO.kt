/*
 * Holds a term's id, route and display text for the compact term widget.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class HelpCenterTermCompactVO(val id: String, val routeFromRoot: List<String>, val term: StringVO) : IViewObject
