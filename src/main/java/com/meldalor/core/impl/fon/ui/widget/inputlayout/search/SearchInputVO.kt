/*
 * Holds the display data for the search input: its hint text.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.search

import com.solrerix.ui.core.common.vo.IStringVO

data class SearchInputVO(val hint: IStringVO)
