/*
 * Fetches versioned content from the "clientsapi" service through a Retrofit interface that posts
 * request bodies built from the device module and a list of ContentFilter values.
 * getActualContent, getContentByAlias and the private getContentFromVersion resolve their URL at
 * subscription time and route results through UrlExhaustingSingleEmitter with a callable that
 * re-enters the same method. getContent builds on getContentFromVersion. It blocks on it
 * repeatedly and uses mergeContent to fold each reply into a map keyed by filters carrying the
 * latest returned version, until no entry reports more data. getContentById differs: it resolves
 * its URL immediately and returns the Retrofit Single directly.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.content.model.Content;
import com.meldalor.sdk.content.model.ContentFilter;
import com.meldalor.sdk.content.request.ContentByAliasRequestBody;
import com.meldalor.sdk.content.request.ContentByIdRequestBody;
import com.meldalor.sdk.content.request.ContentRequestBody;
import com.meldalor.sdk.content.response.ContentByAliasResponse;
import com.meldalor.sdk.content.response.ContentByIdResponse;
import com.meldalor.sdk.content.response.ContentResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ContentHandle extends ApiHandle {

    /**
     * Shared Retrofit proxy for ContentApi, created once in the constructor.
     */
    private final ContentApi service;

    public ContentHandle(FonProvider api) {
        super(api);
        // The base URL is only required by Retrofit.Builder. Each call supplies its real target
        // through @Url, which replaces the base when it is absolute. Calls run on Schedulers.io()
        // through the RxJava2 adapter.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ContentApi.class);
    }

    /**
     * Запрос контента.
     *
     * @param contentFilters класс-параметры
     * @return тело ответа
     */
    public Single<ContentResponse> getActualContent(final ContentFilter... contentFilters) {
        return Single.create(new SingleOnSubscribe<ContentResponse>() {
            @Override
            public void subscribe(final SingleEmitter<ContentResponse> e) throws Exception {
                // Uses the same ContentApi method and body type as getContentFromVersion; only the
                // server path differs. The filters are sent as a list in argument order, and
                // calling with no filters sends an empty list.
                final UrlWithPath url = requireUrl("clientsapi", "content/getActualContent");
                service.getContent(url.getFullUrl(), new ContentRequestBody(
                        null,
                        api.deviceInfoModule,
                        Arrays.asList(contentFilters)
                ))
                        .subscribe(new UrlExhaustingSingleEmitter<ContentResponse>(
                                new Callable<Single<ContentResponse>>() {
                                    @Override
                                    public Single<ContentResponse> call() throws Exception {
                                        return getActualContent(contentFilters);
                                    }
                                }, e, url));
            }
        });
    }


    /**
     * Обёртка для {@link #getContentFromVersion(ContentFilter...)}.
     * Повторяет запрос для фильтров, контент которых сообщает hasMoreData,
     * пока таких фильтров не останется.
     *
     * @param contentFilters фильры данных
     * @return {@link Map} из <key; value> фильтр - контент
     */
    public Single<Map<ContentFilter, Content>> getContent(final ContentFilter... contentFilters) {
        return Single.create(new SingleOnSubscribe<Map<ContentFilter, Content>>() {
            @Override
            public void subscribe(SingleEmitter<Map<ContentFilter, Content>> e) throws Exception {
                // Keys are the filters rewritten with the version from the last reply for that
                // entry, so they are not the caller's original filter objects.
                final Map<ContentFilter, Content> fullContent = new HashMap<>();
                // blockingGet holds the thread that subscribed until the first reply arrives. If
                // that request fails, blockingGet throws, and Single.create delivers the exception
                // to this Single's onError.
                ContentResponse initialContent = getContentFromVersion(contentFilters).blockingGet();

                // The reply is matched to the caller's filters in argument order. For example,
                // with no filters the reply must hold zero contents, the loop below finds nothing
                // to request, and an empty map is emitted.
                mergeContent(fullContent, initialContent, Arrays.asList(contentFilters));

                // Each round asks again only for entries whose content reports hasMoreData. The
                // loop ends only once no entry in the map reports it.
                while (true) {
                    ContentResponse cr;
                    // cfs is filled from the map's key order and the same list is sent and then
                    // used for merging, so the reply indices line up with it even though HashMap
                    // order is arbitrary.
                    List<ContentFilter> cfs = new ArrayList<>();
                    for (ContentFilter curContentFilter : fullContent.keySet())
                        if (fullContent.get(curContentFilter).hasMoreData())
                            cfs.add(curContentFilter);
                    if (cfs.size() == 0)
                        break;
                    // These keys already carry the version from the previous reply, so the
                    // follow-up request continues from that version instead of starting over.
                    cr = getContentFromVersion(cfs.toArray(new ContentFilter[cfs.size()])).blockingGet();
                    mergeContent(fullContent, cr, cfs);
                }
                e.onSuccess(fullContent);
            }
        });
    }

    /**
     * Запрос контента по идентификатору.
     *
     * @param className имя {@link ContentFilter}
     * @param lastParam идентификатор данных
     * @return сами данные
     */
    public Single<ContentByIdResponse> getContentById(String className, String lastParam) {
        // The URL is resolved as soon as this method is called, not on subscription. The returned
        // Single is Retrofit's own, so failures are not passed through UrlExhaustingSingleEmitter
        // and no other URL is tried.
        UrlWithPath url = requireUrl("clientsapi", "content/getContentById");
        return service.getContentById(url.getFullUrl(), new ContentByIdRequestBody(
                null,
                api.deviceInfoModule,
                className,
                lastParam
        ));
    }

    /**
     * Запрос актуального контента по алиасу.
     *
     * @param className имя {@link ContentFilter}
     * @param alias     алиас контента
     * @return сами данные
     */
    public Single<ContentByAliasResponse> getContentByAlias(final String className,
                                                                 final String alias,
                                                                 final String actualVersion) {
        return Single.create(new SingleOnSubscribe<ContentByAliasResponse>() {
            @Override
            public void subscribe(SingleEmitter<ContentByAliasResponse> e) throws Exception {
                // actualVersion is passed to the request body exactly as received, and the retry
                // callable reuses the same three captured arguments.
                final UrlWithPath url = requireUrl("clientsapi",
                        "content/getActualContentByAlias");
                service.getContentByAlias(url.getFullUrl(), new ContentByAliasRequestBody(
                        null,
                        api.deviceInfoModule,
                        className,
                        alias,
                        actualVersion
                ))
                        .subscribe(new UrlExhaustingSingleEmitter<ContentByAliasResponse>(
                                new Callable<Single<ContentByAliasResponse>>() {
                                    @Override
                                    public Single<ContentByAliasResponse> call() throws Exception {
                                        return getContentByAlias(className, alias, actualVersion);
                                    }
                                }, e, url));
            }
        });
    }

    /**
     * Метод запроса данных от сервера начиная с версий, указанных в фильтрах.
     *
     * @param contentFilters фильтры запрашиваемых данных
     * @return ответ от сервера
     */
    private Single<ContentResponse> getContentFromVersion(final ContentFilter... contentFilters) {
        // Private step used by getContent. It sends the filters, with whatever versions they
        // carry, to "content/getContentFromVersion" and retries through the callable by calling
        // itself with the same array.
        return Single.create(new SingleOnSubscribe<ContentResponse>() {
            @Override
            public void subscribe(SingleEmitter<ContentResponse> e) throws Exception {
                final UrlWithPath url = requireUrl("clientsapi", "content/getContentFromVersion");
                service.getContent(url.getFullUrl(), new ContentRequestBody(
                        null,
                        api.deviceInfoModule,
                        Arrays.asList(contentFilters)
                ))
                        .subscribe(new UrlExhaustingSingleEmitter<ContentResponse>(
                                new Callable<Single<ContentResponse>>() {
                                    @Override
                                    public Single<ContentResponse> call() throws Exception {
                                        return getContentFromVersion(contentFilters);
                                    }
                                }, e, url));
            }
        });
    }

    /**
     * Объединяет полученный контент с target.
     * Элементы ответа сопоставляются с requestFilters по индексам; ключ заменяется
     * фильтром с новой версией.
     *
     * @param target         выходной Map
     * @param content        полученный контент от сервера
     * @param requestFilters фильтры контента
     */
    private void mergeContent(Map<ContentFilter, Content> target,
                              ContentResponse content,
                              List<ContentFilter> requestFilters) {
        // Reply items are matched to filters by position, so a length mismatch would pair content
        // with the wrong filter. The IllegalArgumentException thrown here ends getContent's
        // subscribe, and Single.create turns it into an error for the subscriber.
        if (content.getContents().size() != requestFilters.size())
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Sizes do not match: %d encountered but %d expected",
                    content.getContents().size(),
                    requestFilters.size()));
        Content curContent;
        ContentFilter curFilter, newCurFilter;
        for (int i = 0; i < requestFilters.size(); i++) {
            curContent = content.getContents().get(i);
            curFilter = requestFilters.get(i);
            // Example: the request held [A, B] and the reply has versions 5 and 3. The map then
            // gets A with version 5 and B with version 3, and these keys are what the next
            // hasMoreData round sends.
            newCurFilter = ContentFilter.withVersion(curFilter, curContent.getVersion());
            // When the old key is present, its stored content is combined with the new part by
            // Content.merge. The old key is removed before the re-versioned key is inserted, so
            // one map entry remains per request position instead of one per version.
            if (target.containsKey(curFilter)) {
                Content merged = Content.merge(target.get(curFilter), curContent);
                target.remove(curFilter);
                target.put(newCurFilter, merged);
            } else
                target.put(newCurFilter, curContent);
        }
    }

    private interface ContentApi {
        @POST
        Single<ContentResponse> getContent(@Url String path, @Body ContentRequestBody body);

        @POST
        Single<ContentByAliasResponse> getContentByAlias(@Url String path,
                                                                @Body ContentByAliasRequestBody body);

        @POST
        Single<ContentByIdResponse> getContentById(@Url String path,
                                                   @Body ContentByIdRequestBody body);
    }

}
