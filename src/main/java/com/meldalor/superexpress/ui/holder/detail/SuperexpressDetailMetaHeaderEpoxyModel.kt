/*
 * Epoxy model that fills a header row's status, number, date and time text views from a
 * SuperexpressDetailMetaHeaderVO. Holder looks each view up by resource id, and bind copies the
 * values across.
 */
package com.meldalor.superexpress.ui.holder.detail

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

abstract class SuperexpressDetailMetaHeaderEpoxyModel : EpoxyModelWithHolder<SuperexpressDetailMetaHeaderEpoxyModel.Holder>() {

    /**
     * Must be assigned before Epoxy calls bind, since reading an unset lateinit property throws.
     */
    lateinit var viewObject: SuperexpressDetailMetaHeaderVO

    class Holder : KotlinEpoxyHolder() {

        val status by bind<TextView>(R.id.bet_status_text_view)

        val number by bind<TextView>(R.id.number_text_view)

        val regDate by bind<TextView>(R.id.date_text_view)

        val timeDate by bind<TextView>(R.id.time_text_view)

    }

    override fun bind(holder: Holder) {
        with (holder) {
            // Each value is resolved against the context of the view it is written to.
            status.text = viewObject.status.get(status.context)
            status.setTextColor(viewObject.statusTextColor.get(status.context))

            number.text = viewObject.number.get(number.context)
            regDate.text = viewObject.regDate.get(regDate.context)
            timeDate.text = viewObject.timeDate.get(timeDate.context)
        }
    }

}
