/*
 * Builds one flat list of translation items for an event from up to three sources: an HLS player
 * state stream, a web stream bundle and match center bundles. Session info is reduced to a
 * signed-in flag and a permission flag, and each change of that pair rebuilds the whole pipeline
 * through switchMap. Each available source becomes its own Observable of item lists, and
 * combineLatest merges them in HLS, web, match center order. The HLS data source is handed the
 * event request before its state stream is read, and only for signed-in users.
 */
package com.meldalor.event.domain.agent

import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.event.domain.hlsdatasource.HlsDataSourceState
import com.meldalor.event.domain.hlsdatasource.IHlsDataSource
import com.meldalor.event.domain.hlsdatasource.RequestEventStreamInfo
import com.meldalor.event.domain.model.translationagent.AspectRatioType
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.domain.model.translationagent.TranslationRequestInfo
import com.meldalor.event.domain.model.translationagent.TranslationType
import com.meldalor.event.domain.provider.IBroadcastProvider
import com.meldalor.sdk.exception.broadcasting.BroadcastGeoRestrictedException
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import io.reactivex.Observable

/**
 * Holds only injected collaborators and no mutable state of its own; all changing state comes from
 * the session watcher, the HLS data source and the broadcast provider.
 */
class TranslationAgent(
  private val broadcastProvider: IBroadcastProvider,
  private val hlsDataSource: IHlsDataSource,
  private val sessionWatcher: ISessionController.Watcher,
  private val schedulerProvider: ISchedulerProvider,
) : ITranslationAgent {

  /**
   * Passes the play flag straight to the HLS data source; the agent does not remember it.
   */
  override fun toggleHlsPlayer(isPlaying: Boolean) = hlsDataSource.toggleHlsPlayer(isPlaying)

  override fun getTranslations(request: TranslationRequestInfo): Observable<List<TranslationItem>> {
    val isHlsAvailable = request.streamProviderIds.isNotEmpty()
    val isWebAvailable = request.webProviderIds.isNotEmpty()
    val isMatchCenterAvailable = request.matchCenterProviderIds.isNotEmpty()

    // With no provider ids of any kind, a single empty list is emitted and the session is never
    // observed.
    if (!isHlsAvailable && !isWebAvailable && !isMatchCenterAvailable) {
      return Observable.just(emptyList())
    }

    // The pair is made distinct after moving to the computation scheduler, so repeated session
    // emissions with the same flags do not restart the inner streams.
    return sessionWatcher.rxSessionInfo
      // (isSignedIn, isTranslationAllowed)
      .map { optSessionInfo ->
        when (optSessionInfo) {
          is Some -> {
            // A signed-in session with null attributes or a null flag counts as allowed; only an
            // explicit false blocks translations.
            true to (optSessionInfo.value.attributes?.isAllowTranslation ?: true)
          }

          is None -> {
            // Anonymous users count as allowed, so they reach the per-source NotAuthorized items
            // instead of the blocking error below.
            false to true
          }
        }
      }
      .observeOn(schedulerProvider.computationScheduler)
      .distinctUntilChanged()
      .switchMap { (isSignedIn, isAllowed) ->
        when {
          // A blocked session replaces every source with one Error item of Unknown type, whatever
          // provider ids were given.
          !isAllowed -> {
            val errorData = ErrorData.Exception(Exception()) { _, context ->
              context.getString(R.string.warning_broadcasting_not_allowed)
            }
            Observable.just(listOf(TranslationItem.Error(errorData, TranslationType.Unknown)))
          }

          else -> {
            // Only the first stream provider id is sent, and only when the HLS stream below will
            // actually subscribe to the data source state.
            if (isHlsAvailable && isSignedIn) {
              hlsDataSource.acceptRequestEventInfo(
                RequestEventStreamInfo(request.eventId, request.streamProviderIds.first().toInt())
              )
            }
            // Entries are nullable because each builder returns null for an unavailable source;
            // those are dropped before combining.
            val observables = mutableListOf<Observable<List<TranslationItem>>?>()

            observables += getHlsStream(
              isHlsAvailable = isHlsAvailable,
              isSignedIn = isSignedIn,
              hlsDataSource = hlsDataSource,
            )
            // The -1 fallback is never used by the builder, since an empty web id list makes
            // isWebAvailable false and getWebStream returns null first.
            observables += getWebStream(
              isWebAvailable = isWebAvailable,
              isSignedIn = isSignedIn,
              eventId = request.eventId,
              providerId = request.webProviderIds.firstOrNull()?.toInt() ?: -1,
              broadcastProvider = broadcastProvider
            )
            observables += getMatchCenterStreams(
              isMatchCenterAvailable = isMatchCenterAvailable,
              eventId = request.eventId,
              broadcastProvider = broadcastProvider,
            )
            // The order of additions above fixes the order of items in the emitted list.
            return@switchMap observables.filterNotNull().let { observableList ->
              if (observableList.isEmpty()) {
                Observable.just(
                  listOf(
                    TranslationItem.Error(
                      ErrorData.Message(
                        textProvider = { context ->
                          context.getString(R.string.err_broadcast_fetching)
                        }
                      ),
                      TranslationType.Unknown
                    )
                  )
                )
              } else {
                // combineLatest emits only after every source has produced a value, then again on
                // each change; with one HLS item, one web item and two match center uris the
                // flattened list has four items. The cast is needed because the combiner receives
                // an untyped array.
                Observable.combineLatest(observableList.toTypedArray()) { arrayOfStates ->
                  arrayOfStates
                }.switchMap { arrayOfStates ->
                  Observable.just(
                    arrayOfStates.flatMap { state -> state as List<TranslationItem> }
                  )
                }
              }
            }
          }
        }
      }
  }

  /**
   * Returns null when no match center ids exist; otherwise loads the bundle on the io scheduler
   * and starts with a Loading item so combineLatest is not held back.
   */
  private fun getMatchCenterStreams(
    isMatchCenterAvailable: Boolean,
    eventId: Int,
    broadcastProvider: IBroadcastProvider
  ): Observable<List<TranslationItem>>? {
    return if (!isMatchCenterAvailable) {
      null
    } else {
      broadcastProvider.matchCenterBundle(eventId)
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .toObservable()
        .map { state ->
          when (state) {
            is Resource.Success -> {
              return@map with(state.data) {
                val type: AspectRatioType =
                  when {
                    // The stored ratio is height over width and is inverted, so 0.5625 becomes
                    // about 1.778; a zero ratio falls back to 16:9 instead of dividing by zero.
                    aspectRatioHeightByWidth != 0.0 -> AspectRatioType.Value(1f / aspectRatioHeightByWidth.toFloat())
                    else -> AspectRatioType.resolution16to9
                  }
                // Only the first uri can be shown on start, and only when the bundle itself asks
                // for it.
                uris.mapIndexed { index, uri ->
                  TranslationItem.MatchCenter(
                    url = uri.toString(), type = type, isShouldShowOnStart = index == 0 && isShouldShowOnStart
                  )
                }
              }
            }

            is Resource.Loading -> {
              return@map listOf(TranslationItem.Loading(type = TranslationType.MatchCenter))
            }

            is Resource.Error -> {
              return@map listOf(
                TranslationItem.Error(
                  errorData = state.getErrorData(),
                  type = TranslationType.MatchCenter
                )
              )
            }


            is Resource.Failure -> {
              return@map listOf(
                TranslationItem.Failure(
                  errorData = state.getErrorData(),
                  type = TranslationType.MatchCenter
                )
              )
            }
          }
        }
        .startWith(listOf(TranslationItem.Loading(type = TranslationType.MatchCenter)))
        .distinctUntilChanged()
    }
  }

  /**
   * Returns null without web ids and a fixed NotAuthorized item for anonymous users, so no bundle
   * request is made for them.
   */
  private fun getWebStream(
    isWebAvailable: Boolean,
    isSignedIn: Boolean,
    eventId: Int,
    providerId: Int,
    broadcastProvider: IBroadcastProvider
  ): Observable<List<TranslationItem>>? {
    return if (!isWebAvailable) {
      null
    } else if (!isSignedIn) {
      Observable.just(listOf(TranslationItem.NotAuthorized(type = TranslationType.Web)))
    } else {
      // Each resource state becomes one item; startWith gives an immediate Loading value, the
      // later map wraps items in single-element lists, and distinctUntilChanged drops a repeated
      // Loading.
      broadcastProvider.streamBundle(eventId, providerId)
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .toObservable()
        .map { state ->
          when (state) {
            is Resource.Success -> {
              return@map TranslationItem.Web(
                url = state.data.uri.toString(), isShouldShowOnStart = state.data.isShouldShowOnStart
              )
            }

            is Resource.Loading -> {
              return@map TranslationItem.Loading(type = TranslationType.Web)
            }

            is Resource.Error -> {
              return@map TranslationItem.Error(errorData = state.getErrorData(), type = TranslationType.Web)
            }

            is Resource.Failure -> {
              val errorData = state.getErrorData()
              // A geo restriction is reported as Error while any other throwable becomes Failure,
              // so callers can tell them apart.
              if (state.throwable is BroadcastGeoRestrictedException) {
                return@map TranslationItem.Error(errorData = errorData, type = TranslationType.Web)
              }
              return@map TranslationItem.Failure(errorData = errorData, type = TranslationType.Web)
            }
          }
        }
        .startWith(TranslationItem.Loading(type = TranslationType.Web))
        .map { state -> listOf(state) }
        .distinctUntilChanged()
    }
  }

  /**
   * Has no startWith, so combineLatest waits for the data source's first state.
   */
  private fun getHlsStream(
    isHlsAvailable: Boolean,
    isSignedIn: Boolean,
    hlsDataSource: IHlsDataSource,
  ): Observable<List<TranslationItem>>? {
    return if (!isHlsAvailable) {
      null
    } else if (!isSignedIn) {
      Observable.just(listOf(TranslationItem.NotAuthorized(type = TranslationType.Hls)))
    } else {
      // Depends on acceptRequestEventInfo having been called in getTranslations before this
      // subscription.
      hlsDataSource.rxHlsDataSourceState
        .map { state ->
          when (state) {
            is HlsDataSourceState.Idle -> {
              val errorData = state.errorData
              // Idle without error data means the player is still being prepared, so it is shown
              // as Loading.
              when {
                errorData is Some -> {
                  // Only error data of the Exception kind wrapping a geo restriction becomes
                  // Error; every other error, including message-only data, becomes Failure.
                  if ((errorData.value as? ErrorData.Exception)?.throwable is BroadcastGeoRestrictedException) {
                    TranslationItem.Error(errorData = errorData.value, type = TranslationType.Hls)
                  } else {
                    TranslationItem.Failure(errorData = errorData.value, type = TranslationType.Hls)
                  }
                }

                else -> TranslationItem.Loading(type = TranslationType.Hls)
              }
            }

            is HlsDataSourceState.PlayerAvailable.Buffering -> {
              TranslationItem.Loading(type = TranslationType.Hls)
            }

            is HlsDataSourceState.PlayerAvailable.Ready -> {
              TranslationItem.Hls(
                exoPlayer = state.exoPlayer,
                isShouldShowOnStart = state.shouldShowOnStart
              )
            }

            is HlsDataSourceState.Completed -> {
              // Completed carries no data, so distinctUntilChanged suppresses repeated completion
              // states.
              TranslationItem.Completed
            }
          }
        }.map {
          // Wrapping in a single-element list gives every source the same element type for
          // combining.
          listOf(it)
        }
        .distinctUntilChanged()
    }
  }
}
