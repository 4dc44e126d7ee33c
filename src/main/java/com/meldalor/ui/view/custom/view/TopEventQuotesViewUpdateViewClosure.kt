/*
 * Runs inside an Anko async block: it builds quote data for the event's subcategories in the
 * background, then on the UI thread compares those ids with the view's current quote views and
 * passes both flags to the next update step.
 */
package com.meldalor.ui.view.custom.view

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.vo.SubcategoryVO
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class TopEventQuotesViewUpdateViewClosure(private val view: TopEventQuotesView,
                            internal val subcategories: List<SubcategoryVO>,
                            internal val event: LineEventVO) : (AnkoAsyncContext<TopEventQuotesView>) -> Unit
{
    override fun invoke(receiver: AnkoAsyncContext<TopEventQuotesView>)
    {
        // The result is keyed by view-object id, and a duplicate id keeps the last quote.
        val quotes = subcategories.flatMap { subcategoryVO ->
            subcategoryVO.subcategory.quotes.map {
                QuoteData(it, QuoteVO.create(event.id, it, subcategoryVO.changeVO?.quoteChangeVOs?.get(it.id), subcategoryVO, QuoteState.default()))
            }
        }.associateByTo(mutableMapOf()) { it.vo.id }

        val quoteIds = quotes.values.map { it.vo.id }

        receiver.uiThread { target ->
            val currentIds = view.lineupQuoteViews.keys
            // Example: shown {1,2} and new {2,3} set both flags, while shown {1,2} and new {2,1}
            // set neither.
            val needsToLoadViews = quoteIds.subtract(currentIds).isNotEmpty()
            val needsToRemoveViews = currentIds.subtract(quoteIds).isNotEmpty()

            TopEventQuotesViewUpdateViewClosure1x1(this, needsToLoadViews, needsToRemoveViews, quotes).invoke(target)
        }
    }
}
