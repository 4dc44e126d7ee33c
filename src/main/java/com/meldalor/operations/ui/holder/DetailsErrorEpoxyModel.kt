/*
 * Epoxy model for the details error row: it sets no attributes and binds nothing, and its Holder
 * only looks up the view with id error.
 */
package com.meldalor.operations.ui.holder

import android.view.View

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass
abstract class DetailsErrorEpoxyModel : EpoxyModelWithHolder<DetailsErrorEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<View>(R.id.error)
    }

}
