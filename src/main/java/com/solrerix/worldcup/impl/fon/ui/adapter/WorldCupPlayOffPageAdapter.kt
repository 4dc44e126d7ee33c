/*
 * Hands a ViewPager prebuilt page views, one per page type in pages; assigning new pages calls
 * notifyDataSetChanged so the pager recounts and reloads its pages.
 */
package com.solrerix.worldcup.impl.fon.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.solrerix.worldcup.api.ui.data.PlayOffPageType

internal class WorldCupPlayOffPageAdapter(
        pages: List<PlayOffPageType>,
        val pageContainers: List<View>) : PagerAdapter() {

    var pages: List<PlayOffPageType> = pages
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * The view itself is the page key that isViewFromObject compares, and each page type's
     * position must be a valid index into pageContainers.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any = pageContainers[pages[position].position]

    // The prebuilt views are never added by instantiateItem, so there is nothing to remove here.
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }
}
