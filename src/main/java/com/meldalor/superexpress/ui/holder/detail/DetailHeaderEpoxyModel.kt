/*
 * Binds a detail header row whose name is always shown and whose date is shown only when the view
 * object carries one. Epoxy generates the concrete model from this abstract class, and viewObject
 * must be set before bind runs.
 */
package com.meldalor.superexpress.ui.holder.detail

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.holder_superexpress_detail_header)
abstract class DetailHeaderEpoxyModel : EpoxyModelWithHolder<DetailHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: DetailHeaderVO

    override fun bind(holder: Holder): Unit = with(holder) {
        name.text = viewObject.name.get(name.context)
        viewObject.date?.also {
            date.text = it.get(date.context)
            date.isVisible = true
        } ?: run {
            // Hiding the date on null matters because holders are recycled, so a date from an
            // earlier row would otherwise stay visible.
            date.isGone = true
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val name: TextView by bind(R.id.name)
        val date: TextView by bind(R.id.date)
    }
}
