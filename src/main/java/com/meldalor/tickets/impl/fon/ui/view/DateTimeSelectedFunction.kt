/*
 * Adapts a (field id, nullable timestamp) callback to the ticket templates view model, which must
 * implement ITicketTemplatesViewModel or the cast throws.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketTemplatesViewModel

internal class DateTimeSelectedFunction(
       private val viewModel: IViewModel
) : Function2<String, Long?, Unit> {

       override fun invoke(fieldId: String, timestamp: Long?) {
              (viewModel as ITicketTemplatesViewModel).notifyOnDateTimeSelected(fieldId, timestamp)
       }

}
