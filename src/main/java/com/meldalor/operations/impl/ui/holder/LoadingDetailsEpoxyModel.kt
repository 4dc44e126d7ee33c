/*
 * Epoxy list item with no attributes that only inflates the loading layout; bind is not
 * overridden, so the holder's loader container is looked up but never changed.
 */
package com.meldalor.operations.impl.ui.holder

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.operations.impl.R

abstract class LoadingDetailsEpoxyModel : EpoxyModelWithHolder<LoadingDetailsEpoxyModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.vh_loading_operation_details
    class Holder : KotlinEpoxyHolder() {
        val widget by bind<View>(R.id.loader_container)
    }
}
