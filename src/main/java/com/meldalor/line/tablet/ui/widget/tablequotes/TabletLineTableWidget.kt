/*
 * Hosts a card with a list of table rows, rebuilt from a list of TableItemVO by setState. Each
 * item is matched by index to a child view: a child of the right widget type is updated in place,
 * otherwise it is replaced with a new header, single-quote row or double-quote row. The click
 * consumer is kept here, passed to rows built later and pushed to existing rows by
 * setEventConsumer.
 */
package com.meldalor.line.tablet.ui.widget.tablequotes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.meldalor.R
import com.meldalor.line.tablet.ui.vo.table.TableItemVO
import com.meldalor.line.ui.vo.TableEntryVO
import io.reactivex.functions.Consumer
import org.jetbrains.anko.dip

class TabletLineTableWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var uiEvent : Consumer<TableEntryVO>? = null

    private val container : LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.v_tablet_line_table, this, true)
        container = findViewById(R.id.container)
        container.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_tablet_line_events)
        // Dividers are drawn only between children, not above the first or below the last;
        // dividerPadding insets them by 8 dp converted to pixels.
        container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        container.dividerPadding = context.dip(8)
    }

    fun setEventConsumer(uiEvent: Consumer<TableEntryVO>?) {
        this.uiEvent = uiEvent
        // Only existing rows are updated here; headers take no consumer and match neither branch.
        container.children.forEach {
            when(it) {
                is TableSingleQuoteRowWidget -> it.setEventConsumer(uiEvent)
                is TableDoubleQuoteRowWidget -> it.setEventConsumer(uiEvent)
            }
        }
    }

    fun setState(items: List<TableItemVO>) {
        // Extra children are removed from the front: with 5 children and 3 items, children 0 and 1
        // go, and the former children 2 to 4 are then matched with items 0 to 2.
        if (container.childCount > items.size) container.removeViews(0, container.childCount - items.size)
        items.forEachIndexed { index, vo ->
            when(vo) {
                is TableItemVO.Title -> {
                    addOrUpdateViewAtIndex(
                        container, index,
                        { TableHeaderWidget(context) },
                        { it.setState(vo) }
                    )
                }
                is TableItemVO.Plain -> {
                    addOrUpdateViewAtIndex(
                        container, index,
                        { TableSingleQuoteRowWidget(context, uiEvent) },
                        { it.setState(vo) }
                    )
                }
                is TableItemVO.Joint -> {
                    addOrUpdateViewAtIndex(
                        container, index,
                        { TableDoubleQuoteRowWidget(context, uiEvent) },
                        { it.setState(vo) }
                    )
                }
            }
        }
    }

    // Reuses the child at index if it is of type V, otherwise replaces it with a newly created view.
    private inline fun <reified V : View> addOrUpdateViewAtIndex(
        group: ViewGroup,
        index: Int,
        createView: () -> V,
        updateView: (V) -> Unit = {},
    ) {
        // An index at or past childCount yields null, so a view is created and added; since
        // setState walks indices in order, the index then equals childCount.
        val existing = if (index < group.childCount) group.getChildAt(index) else null
        // reified V lets this check test the actual widget type at run time.
        if (existing is V) {
            updateView.invoke(existing)
        } else {
            if (existing != null) group.removeViewAt(index)
            val view = createView()
            updateView.invoke(view)
            group.addView(view, index)
        }
    }

}
