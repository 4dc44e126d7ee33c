/*
 * Asks a subclass to load more items when a linear list is scrolled near its end, unless the
 * subclass reports a load in progress or no further pages.
 */
package com.meldalor.ui.view.adapter.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(internal var layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading() && !isLastPage()) {
            // Each scroll callback re-checks this, so loadMoreItems repeats until isLoading turns
            // true. Example: 10 items, first visible 5 and 4 visible gives 9 >= 9, which loads. A
            // negative first position skips it.
            if (visibleItemCount + firstVisibleItemPosition >= (totalItemCount -1)
                    && firstVisibleItemPosition >= 0) {
                //load more item
                loadMoreItems()
            }
        }
    }

    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

}
