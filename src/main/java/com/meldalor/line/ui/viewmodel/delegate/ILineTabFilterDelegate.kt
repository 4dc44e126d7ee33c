/*
 * Exposes the list of filter tabs a screen should currently show.
 */
package com.meldalor.line.ui.viewmodel.delegate

import androidx.lifecycle.LiveData

import com.meldalor.line.ui.filter.LineFilterFactory

interface ILineTabFilterDelegate {

    val filterTabs: LiveData<List<LineFilterFactory.Data>>
}
