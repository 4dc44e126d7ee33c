/*
 * Produces the express aggregate quote by pairing the new express coefficient with the value
 * cached earlier for the same coupon items, so a change can be shown. Each new item-ID list or
 * present coefficient triggers a cache read and builds a Quote. The quote's "to" value, or "from"
 * if "to" is null, is written back before the quote is emitted. The cache therefore carries state
 * from one emission to the next.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.domain.usecase.internal.data.Quote
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponExpressQuoteProvider
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.ui.Change
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Coefficients that are None are dropped by filterSome, so the last present coefficient is reused
 * when only the items change.
 */
class CouponExpressQuoteProvider(
    rxCouponItemBundles: Observable<List<CouponItemBundle>>,
    rxExpressCoefficient: Observable<Optional<Double>>,
    private val cacheFactory: ICacheFactory
) : ICouponExpressQuoteProvider {

  /**
   * One fixed subject and key mean every instance built on the same cache factory reads and writes
   * the same slot.
   */
  private companion object {
    private const val CACHE_SUBJECT = "coupon_express_provider_cache"
    private const val CACHE_KEY = "coupon_express_provider_key"
  }

  /**
   * Cached record of the item IDs a coefficient was computed for, compared with List equality,
   * element order included.
   */
  private data class ExpressCoefficient(
      val couponIDs: List<CompositeQuoteID> = emptyList(),
      val coefficient: Double = 0.0)

  /**
   * A getter, so each read and each write asks the factory for the cache again.
   */
  private val cache
    get() = cacheFactory.getCache<ExpressCoefficient>(CACHE_SUBJECT, CACHE_KEY)

  /**
   * Starts with None; a null quote also yields None.
   */
  override val rxExpressAggregateQuote: Observable<Optional<Quote>> = Observables
      .combineLatest(
          rxCouponItemBundles
              .map { items ->
                items.map { bundle ->
                  CompositeQuoteID(
                      bundle.couponItem.eventID,
                      bundle.couponItem.quoteID,
                      bundle.couponItem.eventKindID)
                }
              },
          rxExpressCoefficient
              .filterSome()
      )
      .flatMap { (couponIds, expressCoefficient) ->
        cache.read()
            .toOptionalSingle()
            .map { optCoefficient ->
              couponIds to optCoefficient.toNullable().let optNullable@{ coefficient ->
                coefficient
                    .let nullable@{ cIt ->
                      if (cIt != null && couponIds == cIt.couponIDs) {
                        // Example: cached 1.5 for the same IDs and new coefficient 1.8 give
                        // Quote(1.5, 1.8, change). If either value is zero or negative the result
                        // is null: None is emitted and the cache is not written.
                        cIt.coefficient
                            .takeIf { it > 0.0 && expressCoefficient > 0.0 }
                            ?.let { quote ->
                              Quote(quote, expressCoefficient, Change.create(quote, expressCoefficient))
                            }
                      } else {
                        // A changed set of items, or an empty cache, has nothing to compare against, so the quote
                        // shows no change.
                        Quote(
                            expressCoefficient,
                            expressCoefficient,
                            Change.create(expressCoefficient, expressCoefficient))
                      }
                    }
              }
            }
            .onErrorReturn {
              // A failed cache read falls back to a no-change quote, so the stream does not error.
              couponIds to Quote(expressCoefficient, expressCoefficient, Change.create(expressCoefficient, expressCoefficient))
            }
            .toObservable()
      }
      .flatMap { (couponIds, quote) ->
        quote
            ?.let { quoteIt ->
              cache.write(ExpressCoefficient(couponIds, quoteIt.to ?: quoteIt.from), 0L)
                  .map { quoteIt.toOptional() }
                  .toObservable()
            }
            ?: Observable.just<Optional<Quote>>(None)
      }
      .startWith(None as Optional<Quote>)
}
