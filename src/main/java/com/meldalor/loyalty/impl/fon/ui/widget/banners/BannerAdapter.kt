/*
 * Shows a mixed list of loyalty and info banners in a RecyclerView. It picks one widget per item
 * and sends click and close events back to the owner through two callbacks. Each step first turns
 * an adapter position into a list index with BannersUtils.actualPosition, so getItemViewType and
 * onBindViewHolder read the same item for the same position. getItemViewType gives each item a
 * number from 0 to 9, onCreateViewHolder turns that number into a holder that builds its widget in
 * code, and onBindViewHolder casts the item by the holder's class and hands it and the callbacks
 * to the holder. Beyond the submitted list, the only mutable field the adapter declares is
 * isCyclic, which changes only the reported item count.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.commons.ui.vo.InfoEntityVO
import com.meldalor.loyalty.commons.ui.widget.banners.BannersUtils
import com.meldalor.loyalty.impl.fon.ui.widget.InfoBannerSettings
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.InfoBannerSimpleWidget
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.InfoBannerWithTemplate1Widget
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.InfoBannerWithTemplate2Widget
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.InfoBannerWithTemplate3Widget
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.InfoBannerWithTemplate4Widget
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.InfoBannerWithTemplate5Widget
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.InfoBannerWithTemplate6Widget
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.InfoBannerWithTemplate7Widget
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.InfoBannerWithTemplate9Widget
import com.meldalor.loyalty.impl.fon.ui.widget.banners.internal.LoyaltyBannerWidget

/**
 * Items arrive through ListAdapter.submitList and are compared by BannerDataDiffCallback. The two
 * constructor callbacks are kept for the adapter's life and handed to holders on every bind.
 * onBannerClickedCallback reaches every banner kind through a listener object that also holds the
 * bound item. onBannerCloseClickedCallback reaches only the simple banner and templates 1 to 6.
 */
internal class BannerAdapter(
    val onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
    val onBannerCloseClickedCallback: (entityId: String) -> Unit
) : ListAdapter<IViewObject, RecyclerView.ViewHolder>(BannerDataDiffCallback()) {

    /**
     * The setter returns early when the value is unchanged and otherwise stores it and notifies
     * the list. getItemCount reads the flag on every call, so the reported row count switches
     * between 1000 and currentList.size as soon as it is assigned.
     */
    var isCyclic: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // ListAdapter diffs only the lists passed to submitList, so the jump in item count
            // caused by this flag is invisible to the diff and needs this full refresh. The early
            // return above spares a rebind of every row when the same value is assigned again.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // In cyclic mode a large fixed count lets the banners scroll endlessly
        return if (isCyclic) 1000 else currentList.size
    }

    /**
     * The numbers here must match those returned by getItemViewType, because RecyclerView passes
     * that value straight back. Any number without a branch throws ClassCastException instead of
     * returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> InfoBannerSimpleViewHolder.from(parent)
            1 -> InfoBannerWithTemplate1ViewHolder.from(parent)
            2 -> InfoBannerWithTemplate2ViewHolder.from(parent)
            3 -> InfoBannerWithTemplate3ViewHolder.from(parent)
            4 -> InfoBannerWithTemplate4ViewHolder.from(parent)
            5 -> InfoBannerWithTemplate5ViewHolder.from(parent)
            6 -> InfoBannerWithTemplate6ViewHolder.from(parent)
            7 -> InfoBannerWithTemplate7ViewHolder.from(parent)
            // Number 8 pairs with InfoBannerTemplateVO.Type9 in getItemViewType, and the loyalty
            // banner takes 9.
            8 -> InfoBannerWithTemplate9ViewHolder.from(parent)
            9 -> LoyaltyBannerViewHolder.from(parent)
            else -> throw ClassCastException("View Holder for $viewType is not specified")
        }
    }

    /**
     * The holder's class decides which cast is applied to the item. RecyclerView hands a holder
     * only to a position whose getItemViewType gave the same number, so the item read here has the
     * type the holder expects. For example, a WithTemplate item with a Type3 template yields 3,
     * which creates an InfoBannerWithTemplate3ViewHolder, which then takes the WithTemplate cast
     * below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoyaltyBannerViewHolder -> {
                // Uses the same actualPosition mapping as getItemViewType, so the item bound is
                // the one whose type chose this holder; loyalty banners get no close callback.
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as LoyaltyEntityVO.Banner
                holder.setViewObject(dataItem, onBannerClickedCallback)
            }
            is InfoBannerSimpleViewHolder -> {
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as InfoEntityVO.Simple
                // The simple banner takes the close callback directly through
                // setOnBannerCloseClickedCallback, while templates 1 to 6 take it through
                // setOnCloseClickedListener after receiving their settings.
                holder.setViewObject(dataItem, onBannerClickedCallback, onBannerCloseClickedCallback)
            }
            is InfoBannerWithTemplate1ViewHolder -> {
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as InfoEntityVO.WithTemplate
                holder.setViewObject(dataItem, onBannerClickedCallback, onBannerCloseClickedCallback)
            }
            is InfoBannerWithTemplate2ViewHolder -> {
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as InfoEntityVO.WithTemplate
                holder.setViewObject(dataItem, onBannerClickedCallback, onBannerCloseClickedCallback)
            }
            is InfoBannerWithTemplate3ViewHolder -> {
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as InfoEntityVO.WithTemplate
                holder.setViewObject(dataItem, onBannerClickedCallback, onBannerCloseClickedCallback)
            }
            is InfoBannerWithTemplate4ViewHolder -> {
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as InfoEntityVO.WithTemplate
                holder.setViewObject(dataItem, onBannerClickedCallback, onBannerCloseClickedCallback)
            }
            is InfoBannerWithTemplate5ViewHolder -> {
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as InfoEntityVO.WithTemplate
                holder.setViewObject(dataItem, onBannerClickedCallback, onBannerCloseClickedCallback)
            }
            is InfoBannerWithTemplate6ViewHolder -> {
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as InfoEntityVO.WithTemplate
                holder.setViewObject(dataItem, onBannerClickedCallback, onBannerCloseClickedCallback)
            }
            is InfoBannerWithTemplate7ViewHolder -> {
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as InfoEntityVO.WithTemplate
                // Templates 7 and 9 receive no close callback, so their holders accept only the
                // click callback.
                holder.setViewObject(dataItem, onBannerClickedCallback)
            }
            is InfoBannerWithTemplate9ViewHolder -> {
                val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size)) as InfoEntityVO.WithTemplate
                holder.setViewObject(dataItem, onBannerClickedCallback)
            }
        }
    }

    /**
     * Checks the item's runtime class first, then, for WithTemplate, the template's class. An item
     * of any other IViewObject class, or a template class not listed, throws ClassCastException
     * naming that class. A new banner kind therefore needs a number here, a branch in
     * onCreateViewHolder and a branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val dataItem = getItem(BannersUtils.actualPosition(position, currentList.size))) {
            is LoyaltyEntityVO.Banner -> 9
            is InfoEntityVO.Simple -> 0
            is InfoEntityVO.WithTemplate -> {
                // Type1 to Type7 map to the same digit and Type9 maps to 8, keeping the numbers
                // contiguous; every other template class falls to the else branch.
                when (dataItem.template) {
                    is InfoBannerTemplateVO.Type1 -> 1
                    is InfoBannerTemplateVO.Type2 -> 2
                    is InfoBannerTemplateVO.Type3 -> 3
                    is InfoBannerTemplateVO.Type4 -> 4
                    is InfoBannerTemplateVO.Type5 -> 5
                    is InfoBannerTemplateVO.Type6 -> 6
                    is InfoBannerTemplateVO.Type7 -> 7
                    is InfoBannerTemplateVO.Type9 -> 8
                    else -> throw ClassCastException("View Type for ${dataItem.template::class.java} is not specified")
                }
            }
            else -> throw ClassCastException("View Type for ${dataItem::class.java} is not specified")
        }
    }

    /**
     * Public like InfoBannerSimpleViewHolder, while the template holders are private. Every holder
     * has a private constructor, so instances are created only inside the class, here through
     * from().
     */
    class LoyaltyBannerViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binding happens again whenever a recycled holder is reused. The click lambda is
         * therefore rebuilt on each bind, so it captures the current item's promo id instead of
         * that of an earlier item.
         */
        fun setViewObject(
            viewObject: LoyaltyEntityVO.Banner,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit
        ) {
            (itemView as LoyaltyBannerWidget).apply {
                // This holder ends after setting the click listener and makes no afterPropsSet
                // call, unlike every other holder in this adapter.
                acceptState(viewObject)
                // The widget supplies only the link; the listener adds the item's id.
                setOnBannerClickedCallback(LoyaltyBannerUrlListener(onBannerClickedCallback, viewObject))
            }
        }

        companion object {
            /**
             * The widget is created in code rather than inflated and fills the parent in both
             * directions. The parent supplies only the context; the view is not attached here,
             * because RecyclerView attaches it when the row is laid out.
             */
            fun from(parent: ViewGroup): LoyaltyBannerViewHolder {
                val context = parent.context
                val view = LoyaltyBannerWidget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return LoyaltyBannerViewHolder(view)
            }
        }
    }

    class InfoBannerSimpleViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Sets the state, then a new click listener wrapping this item, then the close callback,
         * and calls afterPropsSet last, once every input of this bind is in place.
         */
        fun setViewObject(
            viewObject: InfoEntityVO.Simple,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
            onBannerCloseClickedCallback: (entityId: String) -> Unit
        ) {
            (itemView as InfoBannerSimpleWidget).apply {
                acceptState(viewObject)
                setOnBannerClickedCallback(InfoBannerSimpleUrlListener(onBannerClickedCallback, viewObject))
                setOnBannerCloseClickedCallback(onBannerCloseClickedCallback)
                afterPropsSet()
            }
        }

        companion object {
            /**
             * Built the same way as LoyaltyBannerViewHolder.from, with an InfoBannerSimpleWidget
             * filling the parent.
             */
            fun from(parent: ViewGroup): InfoBannerSimpleViewHolder {
                val context = parent.context
                val view = InfoBannerSimpleWidget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return InfoBannerSimpleViewHolder(view)
            }
        }
    }

    /**
     * Templates 1 to 6 share one bind order. The holder casts the template to its own type and
     * pushes the state, a new click listener, settings built from entityId and isClosable, and the
     * close listener, then calls afterPropsSet.
     */
    private class InfoBannerWithTemplate1ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setViewObject(
            viewObject: InfoEntityVO.WithTemplate,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
            onBannerCloseClickedCallback: (entityId: String) -> Unit
        ) {
            // The cast holds because getItemViewType returns 1 only for a Type1 template; another
            // template bound here would throw ClassCastException.
            val template = viewObject.template as InfoBannerTemplateVO.Type1
            (itemView as InfoBannerWithTemplate1Widget).apply {
                acceptState(template)
                setOnBannerClickedCallback(InfoBannerWithTemplate1UrlListener(onBannerClickedCallback, viewObject))
                // Settings carry the entity id and whether the banner may be closed. They are
                // rebuilt on each bind so a reused widget takes this item's id and closability.
                this.acceptSettings(
                    InfoBannerSettings(
                        id = viewObject.entityId,
                        isClosable = viewObject.isClosable
                    )
                )
                // Passed without a wrapper, unlike the click callback, so the caller receives
                // whatever entity id the widget reports.
                setOnCloseClickedListener(onBannerCloseClickedCallback)
                // Comes after state, listeners and settings, so it sees all of this bind's inputs.
                afterPropsSet()
            }
        }

        companion object {
            /**
             * Creates an InfoBannerWithTemplate1Widget filling the parent, for view type 1.
             */
            fun from(parent: ViewGroup): InfoBannerWithTemplate1ViewHolder {
                val context = parent.context
                val view = InfoBannerWithTemplate1Widget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return InfoBannerWithTemplate1ViewHolder(view)
            }
        }
    }

    private class InfoBannerWithTemplate2ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setViewObject(
            viewObject: InfoEntityVO.WithTemplate,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
            onBannerCloseClickedCallback: (entityId: String) -> Unit
        ) {
            // Valid only because view type 2 is produced solely for Type2 templates.
            val template = viewObject.template as InfoBannerTemplateVO.Type2
            (itemView as InfoBannerWithTemplate2Widget).apply {
                acceptState(template)
                setOnBannerClickedCallback(InfoBannerWithTemplate2UrlListener(onBannerClickedCallback, viewObject))
                // Rebuilt per bind so a recycled widget shows this item's id and closability.
                this.acceptSettings(
                    InfoBannerSettings(
                        id = viewObject.entityId,
                        isClosable = viewObject.isClosable
                    )
                )
                setOnCloseClickedListener(onBannerCloseClickedCallback)
                afterPropsSet()
            }
        }

        companion object {
            /**
             * Creates an InfoBannerWithTemplate2Widget for view type 2.
             */
            fun from(parent: ViewGroup): InfoBannerWithTemplate2ViewHolder {
                val context = parent.context
                val view = InfoBannerWithTemplate2Widget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return InfoBannerWithTemplate2ViewHolder(view)
            }
        }
    }

    private class InfoBannerWithTemplate3ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setViewObject(
            viewObject: InfoEntityVO.WithTemplate,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
            onBannerCloseClickedCallback: (entityId: String) -> Unit
        ) {
            // Valid only because view type 3 is produced solely for Type3 templates.
            val template = viewObject.template as InfoBannerTemplateVO.Type3
            (itemView as InfoBannerWithTemplate3Widget).apply {
                acceptState(template)
                setOnBannerClickedCallback(InfoBannerWithTemplate3UrlListener(onBannerClickedCallback, viewObject))
                // Same settings as the other templates, rebuilt per bind from this item.
                this.acceptSettings(
                    InfoBannerSettings(
                        id = viewObject.entityId,
                        isClosable = viewObject.isClosable
                    )
                )
                setOnCloseClickedListener(onBannerCloseClickedCallback)
                afterPropsSet()
            }
        }

        companion object {
            /**
             * Creates an InfoBannerWithTemplate3Widget for view type 3.
             */
            fun from(parent: ViewGroup): InfoBannerWithTemplate3ViewHolder {
                val context = parent.context
                val view = InfoBannerWithTemplate3Widget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return InfoBannerWithTemplate3ViewHolder(view)
            }
        }
    }

    private class InfoBannerWithTemplate4ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setViewObject(
            viewObject: InfoEntityVO.WithTemplate,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
            onBannerCloseClickedCallback: (entityId: String) -> Unit
        ) {
            // Valid only because view type 4 is produced solely for Type4 templates.
            val template = viewObject.template as InfoBannerTemplateVO.Type4
            (itemView as InfoBannerWithTemplate4Widget).apply {
                acceptState(template)
                setOnBannerClickedCallback(InfoBannerWithTemplate4UrlListener(onBannerClickedCallback, viewObject))
                // Settings come from this item's entityId and isClosable on each bind.
                this.acceptSettings(
                    InfoBannerSettings(
                        id = viewObject.entityId,
                        isClosable = viewObject.isClosable
                    )
                )
                setOnCloseClickedListener(onBannerCloseClickedCallback)
                afterPropsSet()
            }
        }

        companion object {
            /**
             * Creates an InfoBannerWithTemplate4Widget for view type 4.
             */
            fun from(parent: ViewGroup): InfoBannerWithTemplate4ViewHolder {
                val context = parent.context
                val view = InfoBannerWithTemplate4Widget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return InfoBannerWithTemplate4ViewHolder(view)
            }
        }
    }

    private class InfoBannerWithTemplate5ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setViewObject(
            viewObject: InfoEntityVO.WithTemplate,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
            onBannerCloseClickedCallback: (entityId: String) -> Unit
        ) {
            // Valid only because view type 5 is produced solely for Type5 templates.
            val template = viewObject.template as InfoBannerTemplateVO.Type5
            (itemView as InfoBannerWithTemplate5Widget).apply {
                acceptState(template)
                setOnBannerClickedCallback(InfoBannerWithTemplate5UrlListener(onBannerClickedCallback, viewObject))
                // Settings come from this item's entityId and isClosable on each bind.
                this.acceptSettings(
                    InfoBannerSettings(
                        id = viewObject.entityId,
                        isClosable = viewObject.isClosable
                    )
                )
                setOnCloseClickedListener(onBannerCloseClickedCallback)
                afterPropsSet()
            }
        }

        companion object {
            /**
             * Creates an InfoBannerWithTemplate5Widget for view type 5.
             */
            fun from(parent: ViewGroup): InfoBannerWithTemplate5ViewHolder {
                val context = parent.context
                val view = InfoBannerWithTemplate5Widget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return InfoBannerWithTemplate5ViewHolder(view)
            }
        }
    }

    private class InfoBannerWithTemplate6ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setViewObject(
            viewObject: InfoEntityVO.WithTemplate,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit,
            onBannerCloseClickedCallback: (entityId: String) -> Unit
        ) {
            // Valid only because view type 6 is produced solely for Type6 templates.
            val template = viewObject.template as InfoBannerTemplateVO.Type6
            (itemView as InfoBannerWithTemplate6Widget).apply {
                acceptState(template)
                setOnBannerClickedCallback(InfoBannerWithTemplate6UrlListener(onBannerClickedCallback, viewObject))
                // Settings come from this item's entityId and isClosable on each bind.
                this.acceptSettings(
                    InfoBannerSettings(
                        id = viewObject.entityId,
                        isClosable = viewObject.isClosable
                    )
                )
                setOnCloseClickedListener(onBannerCloseClickedCallback)
                afterPropsSet()
            }
        }

        companion object {
            /**
             * Creates an InfoBannerWithTemplate6Widget for view type 6.
             */
            fun from(parent: ViewGroup): InfoBannerWithTemplate6ViewHolder {
                val context = parent.context
                val view = InfoBannerWithTemplate6Widget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return InfoBannerWithTemplate6ViewHolder(view)
            }
        }
    }

    private class InfoBannerWithTemplate7ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setViewObject(
            viewObject: InfoEntityVO.WithTemplate,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit
        ) {
            // Valid only for items whose template is Type7, the case that getItemViewType maps to
            // 7.
            val template = viewObject.template as InfoBannerTemplateVO.Type7
            (itemView as InfoBannerWithTemplate7Widget).apply {
                acceptState(template)
                // Unlike templates 1 to 6, the widget's click carries no link.
                setOnBannerClickedCallback(InfoBannerWithTemplate7Listener(onBannerClickedCallback, viewObject))
                // Called straight after the click listener, since this template takes no settings
                // or close listener.
                afterPropsSet()
            }
        }

        companion object {
            /**
             * Creates an InfoBannerWithTemplate7Widget for view type 7.
             */
            fun from(parent: ViewGroup): InfoBannerWithTemplate7ViewHolder {
                val context = parent.context
                val view = InfoBannerWithTemplate7Widget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return InfoBannerWithTemplate7ViewHolder(view)
            }
        }
    }

    private class InfoBannerWithTemplate9ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setViewObject(
            viewObject: InfoEntityVO.WithTemplate,
            onBannerClickedCallback: (id: String, url: String, fileName: String?) -> Unit
        ) {
            // Type9 templates map to view type 8, which onCreateViewHolder turns into this holder,
            // so the cast holds.
            val template = viewObject.template as InfoBannerTemplateVO.Type9
            (itemView as InfoBannerWithTemplate9Widget).apply {
                acceptState(template)
                // As with Template7, the widget's click carries no link.
                setOnBannerClickedCallback(InfoBannerWithTemplate9Listener(onBannerClickedCallback, viewObject))
                // Called straight after the click listener, as in the Template7 holder.
                afterPropsSet()
            }
        }

        companion object {
            /**
             * Creates an InfoBannerWithTemplate9Widget filling the parent, for view type 8.
             */
            fun from(parent: ViewGroup): InfoBannerWithTemplate9ViewHolder {
                val context = parent.context
                val view = InfoBannerWithTemplate9Widget(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return InfoBannerWithTemplate9ViewHolder(view)
            }
        }
    }
}
