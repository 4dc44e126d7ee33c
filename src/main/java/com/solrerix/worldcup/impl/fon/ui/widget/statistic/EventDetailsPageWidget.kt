/*
 * Hosts a sticky-header Epoxy recycler view and turns an EventDetailsPageVO's item list into one
 * model per recognized item type, in list order. Callers store the page data and the footer
 * callbacks through the setters, then call render, which rebuilds the models from the stored list.
 * Player headers are marked sticky by their index in that list. Only footer models receive the
 * four stored callbacks, and an item of any type not matched below adds no model.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyRecyclerView
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_

class EventDetailsPageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only through setViewObject, and render reads it, so calling render first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObject: EventDetailsPageVO
    private val recyclerView: DoubleStickyHeaderEpoxyRecyclerView
    /**
     * The four footer callbacks are only stored here and are handed to the footer model when
     * render builds it, so a callback changed later reaches the footer only after another render.
     */
    private var onFooterRollClickListener: ((isRollTableEnabled: Boolean) -> Unit)? = null
    private var onFooterPhoneButtonClickListener: ((propertyName: String) -> Unit)? = null
    private var onFooterEmailButtonClickListener: ((propertyName: String) -> Unit)? = null
    private var onFooterLinkClickListener: ((propertyName: String) -> Unit)? = null

    init {
        inflate(context, R.layout.v_world_cup_statistic_page, this)
        recyclerView = findViewById(R.id.items_recycler_view)
        // Lets RecyclerView skip re-measuring itself when items change, and removing the item
        // animator makes rebuilt lists appear without change animations.
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
    }

    fun setViewObject(viewObject: EventDetailsPageVO) {
        this.viewObject = viewObject
    }

    fun setOnFooterRollClickListener(listener : ((isRollTableEnabled: Boolean) -> Unit)?) {
        onFooterRollClickListener = listener
    }

    fun setFooterOnPhoneButtonClickListener(listener : ((propertyName: String) -> Unit)?) {
        onFooterPhoneButtonClickListener = listener
    }

    fun setFooterOnEmailButtonClickListener(listener : ((propertyName: String) -> Unit)?) {
        onFooterEmailButtonClickListener = listener
    }

    fun setFooterOnLinkClickListener(listener : ((propertyName: String) -> Unit)?) {
        onFooterLinkClickListener = listener
    }

    fun render() {
        // Reads the property once so the whole build works on one list.
        val vo = viewObject
        recyclerView.withModelsSupportingDoubleSticky {
            vo.items.forEachIndexed { index, viewObject ->
                when (viewObject) {
                    is WorldCupPlayersHeaderVO -> {
                        val model = WorldCupPlayersHeaderWidget_()
                            .id(viewObject.id)
                            .viewObject(viewObject)
                        // The index is the item's place in vo.items, and it matches the model's
                        // position only while every earlier item produced exactly one model.
                        markPositionAsStickyHeader(index)
                        model.addTo(this)
                    }
                    is WorldCupTrainersRowVO -> {
                        val model = WorldCupTrainersRowWidget_()
                            .id(viewObject.id)
                            .viewObject(viewObject)
                        model.addTo(this)
                    }
                    is WorldCupPlayersRowVO -> {
                        // The row id joins both player numbers: a left number of 7 and no right
                        // player gives "7_null", and rows whose pairs print the same get the same
                        // id.
                        val id = "${viewObject.playerLeft?.number}_${viewObject.playerRight?.number}"
                        val model = WorldCupPlayersRowWidget_()
                            .id(id)
                            .viewObject(viewObject)
                        model.addTo(this)
                    }
                    is WorldCupStatisticsRowVO -> {
                        val model = WorldCupStatisticsRowWidget_()
                            .id(viewObject.time.toString())
                            .viewObject(viewObject)
                        model.addTo(this)
                    }
                    is DividerVO -> {
                        val model = DividerWidget_()
                            .id(viewObject.id)
                            .acceptState(viewObject)
                        model.addTo(this)
                    }
                    is FooterVO -> {
                        val model = FooterWidget_()
                            .id(viewObject.id)
                            .viewObject(viewObject)
                            .onFooterRollClickListener(onFooterRollClickListener)
                            .onPhoneButtonClickListener(onFooterPhoneButtonClickListener)
                            .onEmailButtonClickListener(onFooterEmailButtonClickListener)
                            .onLinkClickListener(onFooterLinkClickListener)
                        model.addTo(this)
                    }
                }
            }
        }
    }
}
