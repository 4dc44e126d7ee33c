/*
 * Forwards a field id to toggleCouponExpanded on the view model, cast to
 * ITicketTemplatesViewModel, which throws if it is not one.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketTemplatesViewModel

internal class ToggleCouponExpandedFunction(
       private val viewModel: IViewModel
) : Function1<String, Unit> {

       override fun invoke(fieldId: String) {
              (viewModel as ITicketTemplatesViewModel).toggleCouponExpanded(fieldId)
       }

}
