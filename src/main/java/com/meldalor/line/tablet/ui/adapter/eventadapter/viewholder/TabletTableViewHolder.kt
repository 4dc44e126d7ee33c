/*
 * Shows one table item of the tablet event list: the title is set in upper case and the table
 * entries go to the table widget. Tapping an entry sends a SelectQuote event to the shared uiEvent
 * consumer. Attaching the view reports the item's eventHandler through OnTableAttached, and
 * detaching reports it through OnTableDetached. unbind resets the title and the widget before the
 * holder is reused.
 */
package com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO
import com.meldalor.line.tablet.ui.vo.TabletLineUIEvent
import com.meldalor.line.tablet.ui.widget.tablequotes.TabletLineTableWidget
import com.meldalor.line.ui.vo.TableEntryVO
import com.meldalor.top.ui.adapter.IViewCreator
import io.reactivex.functions.Consumer
import java.util.Locale

class TabletTableViewHolder(
        parent: ViewGroup,
        private val uiEvent: Consumer<TabletLineUIEvent>
) : BaseViewHolder<TabletLineItemVO.BaseEventItem.Table>(ViewCreator(parent)) {

    /**
     * Both views are looked up once, when the holder is built, in the layout that ViewCreator
     * inflates.
     */
    private val tableTitleTextView: TextView = itemView.findViewById(R.id.tableTitle)
    private val tableWidget: TabletLineTableWidget = itemView.findViewById(R.id.tableWidget)

    override fun bind(vo: TabletLineItemVO.BaseEventItem.Table, payload: List<Any>) {
        super.bind(vo, payload)

        // Upper case follows the device locale, so "Totals" becomes "TOTALS", while letters with
        // locale rules, such as the Turkish dotted i, can change differently.
        tableTitleTextView.text = vo.tableVO.title.uppercase(Locale.getDefault())
        val tableEvents = vo.tableVO.items
        tableWidget.setState(items = tableEvents)
        // Every bind installs a new consumer that wraps the tapped entry in SelectQuote and
        // forwards it through uiEvent.
        tableWidget.setEventConsumer(object : Consumer<TableEntryVO> {
            override fun accept(vo: TableEntryVO) {
                uiEvent.accept(TabletLineUIEvent.SelectQuote(vo))
            }
        })
    }

    override fun unbind() {
        tableTitleTextView.text = null
        // An empty list clears the widget's rows, so a recycled holder shows no entries from its
        // previous item.
        tableWidget.setState(listOf())
    }

    override fun onAttach() {
        super.onAttach()
        // This pairs with OnTableDetached in onDetach, so each attach of the view is matched by
        // one detach report for the same eventHandler.
        uiEvent.accept(TabletLineUIEvent.OnTableAttached(vo.eventHandler))
    }

    override fun onDetach() {
        super.onDetach()
        uiEvent.accept(TabletLineUIEvent.OnTableDetached(vo.eventHandler))
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself, and parent is passed only
     * to supply layout params.
     */
    class ViewCreator(val parent: ViewGroup) : IViewCreator {
        override fun createView(): View =
                LayoutInflater.from(parent.context).inflate(
                        R.layout.vh_tablet_line_event_table_item,
                        parent,
                        false
                )
    }
}
