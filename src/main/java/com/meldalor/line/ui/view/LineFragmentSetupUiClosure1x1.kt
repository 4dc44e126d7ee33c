/*
 * Adapter that forwards a filter choice, or null, from the filter factory to the view model's
 * selectFilter.
 */
package com.meldalor.line.ui.view

import com.meldalor.line.commons.ui.filter.LineFilterFactory
import com.meldalor.line.impl.fon.ui.viewmodel.ILineViewModel

internal class LineFragmentSetupUiClosure1x1(
    val model: ILineViewModel
) : (LineFilterFactory.Data?) -> Unit {

    override fun invoke(data: LineFilterFactory.Data?) {
        model.selectFilter(data)
    }
}
