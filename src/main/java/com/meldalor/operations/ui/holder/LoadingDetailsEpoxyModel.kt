/*
 * Epoxy model for a loading row; its holder exposes the loader container view, and the model adds
 * no binding logic.
 */
package com.meldalor.operations.ui.holder

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

abstract class LoadingDetailsEpoxyModel : EpoxyModelWithHolder<LoadingDetailsEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {

        val widget: View by bind(R.id.loader_container)

    }
}
