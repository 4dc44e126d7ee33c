/*
 * Holds the OperationWidget that OperationEpoxyModel fills, found in its row layout by
 * R.id.widget.
 */
package com.meldalor.operations.impl.ui.holder

import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.widget.OperationWidget

class OperationHolder : KotlinEpoxyHolder() {

    val widget by bind<OperationWidget>(R.id.widget)

}
