/*
 * Forwards each text edit as field id and new text to notifyOnTextChange, casting the view model
 * to ITicketTemplatesViewModel, which throws if it is not one.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketTemplatesViewModel

internal class TextChangedFunction(
       private val viewModel: IViewModel
) : Function2<String, String, Unit> {

       override fun invoke(fieldId: String, text: String) {
              (viewModel as ITicketTemplatesViewModel).notifyOnTextChange(fieldId, text)
       }

}
