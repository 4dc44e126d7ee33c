/*
 * Declares a single hook that toggles the quote for a given table entry.
 */
package com.meldalor.betting.ui.view.contract.betplace

import com.meldalor.line.ui.vo.TableEntryVO

interface IBetQuoteToggle {
    fun toggleQuote(vo: TableEntryVO)
}
