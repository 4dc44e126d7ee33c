/*
 * Holder that gives Epoxy models typed access to the operation widget inside the bound item view.
 */
package com.meldalor.operations.ui.holder

import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.operations.ui.widget.OperationWidget

class OperationHolder : KotlinEpoxyHolder() {

    val widget: OperationWidget by bind(R.id.widget)

}
