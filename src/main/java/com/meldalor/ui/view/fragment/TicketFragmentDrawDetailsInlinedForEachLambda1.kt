/*
 * Uses Anko to build one horizontal row holding an optional title label and an optional content
 * label, then appends the row to the fragment's detailsContainer. The typefaceFactory and
 * detailsContainer are read from the fragment at invoke time, so both must be ready by then.
 * Calling invoke once per detail adds the rows in call order.
 */
package com.meldalor.ui.view.fragment

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import android.view.Gravity
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.data.util.TypefaceFactory
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

// Builds one title/content row of the ticket details and adds it to the details container.
internal class TicketFragmentDrawDetailsInlinedForEachLambda1(
        private val detail: TicketFragment.Detail,
        private val fragment: TicketFragment) : (AnkoContext<Fragment>) -> Unit {
    override fun invoke(ui: AnkoContext<Fragment>) {
        ui.apply {
            linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // Dividers are drawn only between children, so a row where the title or the
                // content is null has one label and no divider.
                dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_ticket_detail_item)

                // dip converts 28 dp to pixels by screen density, for example 56 px at density 2.
                minimumHeight = dip(28)

                // A null title adds no label at all, not an empty one.
                detail.title?.let { title ->
                    textView {
                        typeface = fragment.typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
                        // The title is grey and the content black, both in the medium typeface at
                        // 12 sp.
                        textColor = Color.parseColor("#6C6C6C")
                        textSize = 12f
                        text = title
                    }.lparams(width = wrapContent, height = wrapContent)
                }

                detail.content?.let { content ->
                    textView {
                        typeface = fragment.typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
                        textColor = Color.BLACK
                        textSize = 12f
                        text = content
                    }.lparams(width = wrapContent, height = wrapContent)
                }
            }.also(fragment.detailsContainer::addView)
        }
    }
}
