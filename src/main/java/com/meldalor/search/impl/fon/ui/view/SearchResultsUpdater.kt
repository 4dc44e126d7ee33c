/*
 * Turns a flat list of view objects into Epoxy models on a double-sticky-header controller. It
 * picks one widget per view-object class and routes clicks back to the search fragment or its
 * footer delegate. Each item's loop index is the position marked when tournament rows become
 * sticky headers and date groups become sticky sub-headers, so list order decides what sticks.
 * Items whose class matches no branch add nothing. After the loop, a callback for the controller's
 * next build tells the fragment the results were updated.
 */
package com.meldalor.search.impl.fon.ui.view

import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyController
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.QuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SubEventQuoteGroupVO
import com.meldalor.core.sportbook.impl.fon.quotes.holder.quotegroup.QuoteGroupEpoxyModel_
import com.meldalor.core.sportbook.impl.fon.quotes.holder.quotegroup.SubEventQuoteGroupEpoxyModel_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.ui.viewholder.EmptySearchVO
import com.meldalor.core.ui.viewholder.EmptySearchWidget_
import com.meldalor.core.ui.viewholder.InnerLoadingEpoxyModel_
import com.meldalor.core.ui.viewholder.InnerLoadingVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.line.impl.fon.ui.holder.LineDateGroupWidget_
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO
import com.meldalor.search.impl.fon.ui.holder.EventVO
import com.meldalor.search.impl.fon.ui.holder.EventWidget_
import com.meldalor.search.impl.fon.ui.holder.PlainHeaderVO
import com.meldalor.search.impl.fon.ui.holder.PlainHeaderWidget_
import com.meldalor.search.impl.fon.ui.holder.RecentQueryVO
import com.meldalor.search.impl.fon.ui.holder.RecentQueryWidget_
import com.meldalor.search.impl.fon.ui.holder.SearchHintVO
import com.meldalor.search.impl.fon.ui.holder.SearchHintWidget_
import com.meldalor.search.impl.fon.ui.holder.SimplifiedTournamentWithDateVO
import com.meldalor.search.impl.fon.ui.holder.SimplifiedTournamentWithDateWidget_
import com.meldalor.search.impl.fon.ui.holder.SimplifiedTournamentWithoutDateVO
import com.meldalor.search.impl.fon.ui.holder.SimplifiedTournamentWithoutDateWidget_
import com.meldalor.search.impl.fon.ui.holder.TournamentVO
import com.meldalor.search.impl.fon.ui.holder.TournamentWidget_

/**
 * Builds the search result models; tournament rows are marked as sticky headers
 * and date groups as sticky sub-headers at their position in the list.
 */
internal class SearchResultsUpdater(
  private val items: List<IViewObject>,
  private val fragment: SearchFragment
) : (DoubleStickyHeaderEpoxyController) -> Unit {

  /**
   * Each model is attached with addTo, which Epoxy accepts only while the controller is building,
   * so this runs as the controller's build step.
   */
  override fun invoke(controller: DoubleStickyHeaderEpoxyController) {
    // i counts every item, including ones that add no model, so a marked position equals the
    // model's adapter position only while each earlier item added exactly one model; for example,
    // a tournament at index 3 marks position 3.
    items.forEachIndexed { i, vo ->
      when (vo) {
        is SponsorLoadingVO -> {
          SponsorLoadingWidget_()
            .id(vo.id)
            .viewObject(vo)
            .addTo(controller)
        }
        is ProblemStateVO -> {
          // The id is a constant, so the list is expected to hold at most one problem state; a
          // second one would share its id.
          ProblemStateWidget_()
            .id("ProblemStateVO")
            .acceptState(vo)
            .addTo(controller)
        }
        is DividerVO -> {
          DividerWidget_()
            .id(vo.id)
            .acceptState(vo)
            .addTo(controller)
        }
        is EmptySearchVO -> {
          EmptySearchWidget_()
            .id(vo.id)
            .viewObject(vo)
            .addTo(controller)
        }
        is SearchHintVO -> {
          SearchHintWidget_()
            .id(vo.id)
            .viewObject(vo)
            .addTo(controller)
        }
        is PlainHeaderVO -> {
          PlainHeaderWidget_()
            .id(vo.id)
            .viewObject(vo)
            .addTo(controller)
        }
        is RecentQueryVO -> {
          // A new listener wrapping the fragment is created on every build.
          RecentQueryWidget_()
            .id(vo.id)
            .viewObject(vo)
            .onClickListener(SearchFragmentRecentQueryListener(fragment))
            .addTo(controller)
        }
        is TournamentVO -> {
          // Marking happens inside also, before addTo, using the item's index; both simplified
          // tournament rows below do the same.
          TournamentWidget_()
            .id(vo.id)
            .onClickListener(SearchFragmentTournamentClick(fragment))
            .viewObject(vo)
            .also { controller.markPositionAsStickyHeader(i) }
            .addTo(controller)
        }
        is SimplifiedTournamentWithDateVO -> {
          SimplifiedTournamentWithDateWidget_()
            .id(vo.id)
            .viewObject(vo)
            .also { controller.markPositionAsStickyHeader(i) }
            .addTo(controller)
        }
        is SimplifiedTournamentWithoutDateVO -> {
          SimplifiedTournamentWithoutDateWidget_()
            .id(vo.id)
            .viewObject(vo)
            .also { controller.markPositionAsStickyHeader(i) }
            .addTo(controller)
        }
        is EventVO -> {
          // Event rows read the fragment's clock, so it must be available whenever a build runs.
          EventWidget_()
            .id(vo.id)
            .clock(fragment.clock)
            .onClickListener(SearchFragmentEventClick(fragment))
            .viewObject(vo)
            .addTo(controller)
        }
        is LineDateGroupVO -> {
          // Date groups are marked as sticky sub-headers, the second sticky level, rather than as
          // headers.
          LineDateGroupWidget_()
            .id(vo.id)
            .viewObject(vo)
            .also { controller.markPositionAsStickySubHeader(i) }
            .addTo(controller)
        }

        is QuoteGroupVO -> {
          // Quote groups draw from the fragment's shared pool, and their quote clicks go to a
          // different handler class than sub-event quote groups below.
          QuoteGroupEpoxyModel_()
            .id(vo.id)
            .viewObject(vo)
            .pool(fragment.quoteSharedPool)
            .onQuoteClickListener(SearchFragmentQuoteClick(fragment))
            .addTo(controller)
        }
        is SubEventQuoteGroupVO -> {
          SubEventQuoteGroupEpoxyModel_()
            .id(vo.id)
            .viewObject(vo)
            .pool(fragment.quoteSharedPool)
            .onQuoteClickListener(SearchFragmentQuoteClickAgain(fragment))
            .addTo(controller)
        }
        is InnerLoadingVO -> {
          // A constant id with no view object, so at most one inner loading row is expected per
          // list.
          InnerLoadingEpoxyModel_()
            .id("inner_loading")
            .addTo(controller)
        }
        is FooterVO -> {
          // All four footer listeners wrap the fragment's footer delegate rather than the fragment
          // itself; phone and email use separate handler classes.
          FooterWidget_()
            .id(vo.id)
            .viewObject(vo)
            .onFooterRollClickListener(SearchFragmentFooterRollClick(fragment.footerViewDelegate))
            .onPhoneButtonClickListener(SearchFragmentPhoneOrEmailClick(fragment.footerViewDelegate))
            .onEmailButtonClickListener(SearchFragmentPhoneOrEmailClickAgain(fragment.footerViewDelegate))
            .onLinkClickListener(SearchFragmentLinkClick(fragment.footerViewDelegate))
            .addTo(controller)
        }
      }
    }
    // Registered after all models are added; when the next build runs, its argument is passed to a
    // SearchFragmentResultsUpdated made for the fragment.
    controller.doOnNextBuild {
      SearchFragmentResultsUpdated(fragment)(it)
    }
  }

}
