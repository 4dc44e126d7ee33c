/*
 * Wraps a customer-support ticket service reached over HTTP POST. Each public request method
 * returns a cold Single. On subscription it resolves a "clientsapi" URL whose path embeds this
 * handle's type, sends a body carrying the session info and device module, and hands the Retrofit
 * result to a UrlExhaustingSingleEmitter together with a callable that rebuilds the same request
 * from its original arguments. Every request is held back by delaySubscription until
 * getDelayUntilAuthorized signals. The paged tickets() Flowable runs the filter request
 * synchronously, one window at a time. ticketComment chains uploadContent calls before posting the
 * comment.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.core.util.IOUtils;
import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.meldalor.sdk.customer_support.model.Ticket;
import com.meldalor.sdk.customer_support.model.TicketFilter;
import com.meldalor.sdk.customer_support.model.TicketStatus;
import com.meldalor.sdk.customer_support.request.TicketCommentBody;
import com.meldalor.sdk.customer_support.request.TicketContentDownloadBody;
import com.meldalor.sdk.customer_support.request.TicketContentUploadBody;
import com.meldalor.sdk.customer_support.request.TicketFilterBody;
import com.meldalor.sdk.customer_support.response.TicketCatalogResponse;
import com.meldalor.sdk.customer_support.response.TicketContentDownloadResponse;
import com.meldalor.sdk.customer_support.response.TicketContentUploadResponse;
import com.meldalor.sdk.customer_support.response.TicketDetailsResponse;
import com.meldalor.sdk.customer_support.response.TicketResponse;
import com.meldalor.sdk.customer_support.response.TicketSubmitFormResponse;
import com.meldalor.sdk.customer_support.response.TicketsListResponse;
import com.meldalor.sdk.exception.BaseJsAgentResponseException;
import com.meldalor.sdk.exception.JsResponseException;

import io.reactivex.Emitter;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class CustomerSupportHandle extends ApiHandle {
    private final CustomerSupportApi service;

    /**
     * Path segment used by every endpoint; with GENERAL the filter request goes to
     * account/api/v3/ticket/general/filter.
     */
    @Type
    private final String type;
    /**
     * Width in seconds of each window that the paged tickets() walks; zero or below makes it load
     * the whole history in one request.
     */
    private final long timestepSeconds;

    /**
     * Ready-made values for the constructor's type argument; WITHDRAWAL puts "withdraw" into each
     * path, e.g. account/api/v3/ticket/withdraw/file/upload.
     */
    public static final String GENERAL = "general";
    public static final String WITHDRAWAL = "withdraw";

    /**
     * API
     */

    @Retention(RetentionPolicy.CLASS)
    public @interface Type {
    }

    /**
     * Each method POSTs its body to a URL supplied per call, so one interface serves whatever URL
     * requireUrl resolves and whatever type the handle has.
     */
    private interface CustomerSupportApi {
        @POST
        Single<TicketsListResponse> tickets(@Url String url, @Body TicketFilterBody body);

        @POST
        Single<TicketDetailsResponse> ticketDetails(@Url String url, @Body UserInfoBody body);

        @POST
        Single<TicketCatalogResponse> ticketResume(@Url String url, @Body UserInfoBody body);

        @POST
        Single<TicketSubmitFormResponse> ticketClose(@Url String url, @Body UserInfoBody body);

        @POST
        Single<TicketResponse> ticketComment(@Url String url, @Body TicketCommentBody body);

        @POST
        Single<TicketCatalogResponse> themes(@Url String url, @Body UserInfoBody body);

        @POST
        Single<TicketContentUploadResponse> uploadContent(@Url String url,
                                                          @Body TicketContentUploadBody body);

        @POST
        Single<TicketContentDownloadResponse> downloadContent(@Url String url,
                                                              @Body TicketContentDownloadBody body);

        /**
         * The body is a plain map that the Gson converter writes as a JSON object, so its fields
         * are exactly what submit merges into it.
         */
        @POST
        Single<TicketSubmitFormResponse> submit(@Url String url, @Body Map<String, Object> data);
    }

    /**
     * Nothing is sent here; the handle only builds the Retrofit proxy and stores type and time
     * step, which stay fixed for its lifetime.
     */
    public CustomerSupportHandle(FonProvider api, @Type String type, long timestepSeconds) {
        super(api);
        // Reuses the provider's OkHttpClient so these requests share its configuration. The
        // localhost base URL is only the value the builder demands, since every endpoint takes its
        // full target via @Url. The io-scheduler call adapter subscribes each HTTP call off the
        // caller's thread.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(CustomerSupportApi.class);
        this.type = type;
        this.timestepSeconds = timestepSeconds;
    }

    public long getTimestepSeconds() {
        return timestepSeconds;
    }

    /**
     * Nothing happens at build time: requireUrl and sessionInfoOrFail run inside subscribe, so
     * only after getDelayUntilAuthorized has signalled.
     */
    private Single<TicketsListResponse> tickets(final TicketFilter filter) {
        return Single
                .create(new SingleOnSubscribe<TicketsListResponse>() {
                    @Override
                    public void subscribe(SingleEmitter<TicketsListResponse> emitter) throws Exception {
                        final UrlWithPath urlWithPath = requireUrl("clientsapi",
                                String.format("account/api/v3/ticket/%s/filter", type));

                        // The retry re-enters this method with the same filter, giving a fresh
                        // deferred Single that resolves its URL again and waits on the
                        // authorization delay again.
                        final Callable<Single<TicketsListResponse>> retry = new Callable<Single<TicketsListResponse>>() {
                            @Override
                            public Single<TicketsListResponse> call() throws Exception {
                                return tickets(filter);
                            }
                        };

                        service
                                .tickets(urlWithPath.getFullUrl(),
                                        new TicketFilterBody(api.local().sessionInfoOrFail(),
                                                api.deviceInfoModule,
                                                filter))
                                .subscribe(new UrlExhaustingSingleEmitter<TicketsListResponse>(retry, emitter, urlWithPath));


                    }
                })
                .delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Public entry for one filter request; any argument may be null, as the paged list does with
     * statuses and with one or both bounds.
     */
    public Single<TicketsListResponse> tickets(Collection<TicketStatus> statuses, Long from, Long to) {
        return tickets(new TicketFilter(from, to, statuses));
    }

    /**
     * Paged tickets list for {@link com.meldalor.sdk.helper.TicketsSubscriber}: one page for every
     * requested item. Pages walk back in time from now in windows of timestepSeconds over the
     * filter request; each page holds every ticket loaded so far, newest first. An empty window
     * asks once for anything older: nothing completes the stream, otherwise the walk resumes at the
     * newest older ticket. A handle without a time step loads everything as one page.
     */
    public Flowable<List<Ticket>> tickets() {
        // Flowable.generate calls the generator once per requested item on the requesting thread.
        // Every request below uses blockingGet, so that thread is blocked for all HTTP round trips
        // of one page.
        return Flowable.generate(
                new Callable<TicketsPageState>() {
                    @Override
                    public TicketsPageState call() throws Exception {
                        // Starts the walk at the current time in seconds, the unit the window
                        // bounds use.
                        return new TicketsPageState(api.local.currentTimeMillis() / 1000);
                    }
                },
                new BiConsumer<TicketsPageState, Emitter<List<Ticket>>>() {
                    @Override
                    public void accept(TicketsPageState state, Emitter<List<Ticket>> emitter) throws Exception {
                        try {
                            // A zero step would make since equal till, and a negative one would
                            // put it above till, so such handles skip windowing and fetch the
                            // whole range in one unbounded call.
                            if (timestepSeconds <= 0) {
                                state.append(requireTickets(null, null));
                                emitter.onNext(new ArrayList<>(state.loaded));
                                emitter.onComplete();
                                return;
                            }
                            // Loops only while empty windows are being skipped. Each pass ends
                            // with at most one onNext, as generate allows. Example with till 1000
                            // and step 100: the window is [900, 1000]; if it has tickets, till
                            // becomes 899 and the next request covers [799, 899], so consecutive
                            // windows never overlap.
                            while (true) {
                                final long since = state.till - timestepSeconds;
                                final List<Ticket> page = requireTickets(since, state.till);
                                if (!page.isEmpty()) {
                                    state.append(page);
                                    state.till = since - 1;
                                    // Emits a copy, so tickets appended for later pages do not
                                    // change lists already handed downstream.
                                    emitter.onNext(new ArrayList<>(state.loaded));
                                    return;
                                }
                                // An empty window leads to one query with no lower bound, covering
                                // everything up to since - 1. That single request skips any run of
                                // empty windows.
                                final List<Ticket> older = requireTickets(null, since - 1);
                                if (older.isEmpty()) {
                                    // With no older tickets, the last page repeats what was
                                    // already loaded, possibly an empty list, and the stream
                                    // completes.
                                    emitter.onNext(new ArrayList<>(state.loaded));
                                    emitter.onComplete();
                                    return;
                                }
                                // Response order is not relied on, so the newest date comes from
                                // scanning every ticket. The older tickets themselves are
                                // discarded; only that date places the next window. Example: dates
                                // 450, 720 and 600 give 720, so the next pass with step 100
                                // requests [620, 720], which contains that ticket.
                                long newest = older.get(0).getDate();
                                for (Ticket ticket : older) {
                                    newest = Math.max(newest, ticket.getDate());
                                }
                                state.till = newest;
                            }
                        } catch (Exception e) {
                            // Any failure, including the exception requireTickets throws for a
                            // non-zero error code, ends the stream here; pages already emitted
                            // stay with the subscriber.
                            emitter.onError(e);
                        }
                    }
                });
    }

    /**
     * Tickets of every status dated within [from, to] (seconds, null for no bound); a non-zero
     * error code throws {@link BaseJsAgentResponseException}.
     */
    private List<Ticket> requireTickets(Long from, Long to) {
        // The deferred Single resolves its URL, waits for authorization and performs the request
        // only inside blockingGet, which also rethrows any error it ends with.
        final TicketsListResponse response = tickets(null, from, to).blockingGet();
        if (response.getErrorCode() != 0) {
            throw new BaseJsAgentResponseException(response);
        }
        return response.getTickets();
    }

    /**
     * Where the paged list stands: the upper bound of the next window and the tickets loaded so far.
     */
    private static final class TicketsPageState {
        /**
         * Seconds; inclusive upper bound of the next window. It moves to since - 1 after a page,
         * or jumps to the newest older ticket after an empty window.
         */
        long till;
        /**
         * Only ever grows and is never cleared, so each emitted page is the full history so far.
         */
        final List<Ticket> loaded = new ArrayList<>();

        TicketsPageState(long till) {
            this.till = till;
        }

        void append(List<Ticket> page) {
            // Sorts a copy, leaving the caller's list untouched. Sorting each page alone keeps the
            // whole list newest first, because every later page comes from an earlier,
            // non-overlapping window. Equal dates keep response order, since Collections.sort is
            // stable.
            final List<Ticket> sorted = new ArrayList<>(page);
            Collections.sort(sorted, new Comparator<Ticket>() {
                @Override
                public int compare(Ticket a, Ticket b) {
                    // Reversed arguments give descending dates; Long.compare avoids the overflow
                    // that subtracting two longs could hit.
                    return Long.compare(b.getDate(), a.getDate());
                }
            });
            loaded.addAll(sorted);
        }
    }

    /**
     * Same deferred pattern as the other requests: the ticket id goes into the path, and the body
     * carries only session and device info, with null as the third UserInfoBody argument.
     */
    public Single<TicketDetailsResponse> ticketDetails(final long ticketId) {
        return Single.create(new SingleOnSubscribe<TicketDetailsResponse>() {
            @Override
            public void subscribe(SingleEmitter<TicketDetailsResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi",
                        String.format("account/api/v3/ticket/%s/%d/load", type, ticketId));

                final Callable<Single<TicketDetailsResponse>> retry = new Callable<Single<TicketDetailsResponse>>() {
                    @Override
                    public Single<TicketDetailsResponse> call() throws Exception {
                        return ticketDetails(ticketId);
                    }
                };

                service
                        .ticketDetails(urlWithPath.getFullUrl(),
                                new UserInfoBody(api.local().sessionInfoOrFail(), api.deviceInfoModule,
                                        null))
                        .subscribe(new UrlExhaustingSingleEmitter<TicketDetailsResponse>(retry, emitter, urlWithPath));


            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * With an empty attachment list no upload runs, and the comment is posted straight away with
     * an empty uid list.
     */
    public Single<TicketResponse> ticketComment(final long ticketId, final String message) {
        return ticketComment(ticketId, message, Collections.<File>emptyList());
    }

    public Single<TicketResponse> ticketComment(final long ticketId, final String message, final List<File> attaches) {
        return Single
                .create(new SingleOnSubscribe<TicketResponse>() {
                    @Override
                    public void subscribe(SingleEmitter<TicketResponse> emitter) throws Exception {
                        // Builds one upload Single per attachment and reads each file's bytes
                        // here, at subscription. A read failure throws out of subscribe, which
                        // fails the returned Single before anything is sent.
                        final List<Single<String>> uidRequests = new ArrayList<>();
                        for (File f : attaches) {
                            uidRequests.add(uploadContent(f.getName(), IOUtils.readFileToByteArray(f))
                                    .map(new Function<TicketContentUploadResponse, String>() {
                                        @Override
                                        public String apply(TicketContentUploadResponse response) throws Exception {
                                            // Turns a non-zero error code into a
                                            // JsResponseException; that fails the merge, so the
                                            // comment is never posted.
                                            if (response.getErrorCode() != 0) {
                                                throw new JsResponseException(response.getErrorCode(),
                                                        response.getErrorMessage(),
                                                        response.getErrorValue());
                                            }
                                            return response.getId();
                                        }
                                    }));
                        }

                        final UrlWithPath urlWithPath = requireUrl("clientsapi",
                                String.format("account/api/v3/ticket/%s/%d/comment", type, ticketId));

                        // A retry runs the whole method again, so every attachment is read and
                        // uploaded anew before the comment is sent.
                        final Callable<Single<TicketResponse>> retry = new Callable<Single<TicketResponse>>() {
                            @Override
                            public Single<TicketResponse> call() throws Exception {
                                return ticketComment(ticketId, message, attaches);
                            }
                        };

                        // Uploads run concurrently, and toList collects their ids in completion
                        // order, which need not match the order of attaches. With no attaches,
                        // merge completes at once and toList yields an empty list.
                        Single
                                .merge(uidRequests)
                                .toList()
                                .flatMap(new Function<List<String>, SingleSource<TicketResponse>>() {
                                    @Override
                                    public SingleSource<TicketResponse> apply(List<String> uids) throws Exception {
                                        // Session info for the comment body is read only after
                                        // every upload has succeeded.
                                        return service
                                                .ticketComment(urlWithPath.getFullUrl(), new TicketCommentBody(api.local().sessionInfoOrFail(),
                                                        api.deviceInfoModule,
                                                        message, uids));
                                    }
                                })
                                .subscribe(new UrlExhaustingSingleEmitter<TicketResponse>(retry, emitter, urlWithPath));

                    }
                })
                .delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Resume and close both post the same session-only body to per-ticket paths; they differ only
     * in path suffix and response type.
     */
    public Single<TicketCatalogResponse> ticketResume(final long ticketId) {
        return Single.create(new SingleOnSubscribe<TicketCatalogResponse>() {
            @Override
            public void subscribe(SingleEmitter<TicketCatalogResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi",
                        String.format("account/api/v3/ticket/%s/%d/resume", type, ticketId));

                final Callable<Single<TicketCatalogResponse>> retry = new Callable<Single<TicketCatalogResponse>>() {
                    @Override
                    public Single<TicketCatalogResponse> call() throws Exception {
                        return ticketResume(ticketId);
                    }
                };

                service
                        .ticketResume(urlWithPath.getFullUrl(),
                                new UserInfoBody(api.local().sessionInfoOrFail(), api.deviceInfoModule,
                                        null))
                        .subscribe(new UrlExhaustingSingleEmitter<TicketCatalogResponse>(retry, emitter, urlWithPath));

            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    public Single<TicketSubmitFormResponse> ticketClose(final long ticketId) {
        return Single.create(new SingleOnSubscribe<TicketSubmitFormResponse>() {
            @Override
            public void subscribe(SingleEmitter<TicketSubmitFormResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi",
                        String.format("account/api/v3/ticket/%s/%d/close", type, ticketId));

                final Callable<Single<TicketSubmitFormResponse>> retry = new Callable<Single<TicketSubmitFormResponse>>() {
                    @Override
                    public Single<TicketSubmitFormResponse> call() throws Exception {
                        return ticketClose(ticketId);
                    }
                };

                service
                        .ticketClose(urlWithPath.getFullUrl(),
                                new UserInfoBody(api.local().sessionInfoOrFail(), api.deviceInfoModule, null))
                        .subscribe(new UrlExhaustingSingleEmitter<TicketSubmitFormResponse>(retry, emitter, urlWithPath));

            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * A null subject id selects the top-level subject list.
     */
    public Single<TicketCatalogResponse> themes() {
        return themes(null);
    }

    public Single<TicketCatalogResponse> themes(final String subjectId) {
        return Single.create(new SingleOnSubscribe<TicketCatalogResponse>() {
            @Override
            public void subscribe(SingleEmitter<TicketCatalogResponse> emitter) throws Exception {
                // A null or empty subjectId selects the top-level path, e.g.
                // account/api/v3/ticket/general/subject/load. Any other value is inserted as
                // given, so "42" gives account/api/v3/ticket/general/subject/42/load.
                final UrlWithPath urlWithPath = TextUtils.isEmpty(subjectId)
                        ? requireUrl("clientsapi",
                        String.format("account/api/v3/ticket/%s/subject/load", type))
                        : requireUrl("clientsapi",
                        String.format("account/api/v3/ticket/%s/subject/%s/load", type, subjectId));

                final Callable<Single<TicketCatalogResponse>> retry = new Callable<Single<TicketCatalogResponse>>() {
                    @Override
                    public Single<TicketCatalogResponse> call() throws Exception {
                        return themes(subjectId);
                    }
                };

                service
                        .themes(urlWithPath.getFullUrl(),
                                new UserInfoBody(api.local().sessionInfoOrFail(),
                                        api.deviceInfoModule, null))
                        .subscribe(new UrlExhaustingSingleEmitter<TicketCatalogResponse>(retry, emitter, urlWithPath));

            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * The whole content travels in the request body as one byte array; ticketComment calls this
     * once per attachment and keeps the returned id.
     */
    public Single<TicketContentUploadResponse> uploadContent(final String name, final byte[] data) {
        return Single.create(new SingleOnSubscribe<TicketContentUploadResponse>() {
            @Override
            public void subscribe(SingleEmitter<TicketContentUploadResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi",
                        String.format("account/api/v3/ticket/%s/file/upload", type));

                final Callable<Single<TicketContentUploadResponse>> retry = new Callable<Single<TicketContentUploadResponse>>() {
                    @Override
                    public Single<TicketContentUploadResponse> call() throws Exception {
                        return uploadContent(name, data);
                    }
                };

                service
                        .uploadContent(urlWithPath.getFullUrl(),
                                new TicketContentUploadBody(api.local().sessionInfoOrFail(), api.deviceInfoModule,
                                        name, data))
                        .subscribe(new UrlExhaustingSingleEmitter<TicketContentUploadResponse>(retry, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * The id is inserted into the path as given, with no escaping.
     */
    public Single<TicketContentDownloadResponse> downloadContent(final String id) {
        return Single.create(new SingleOnSubscribe<TicketContentDownloadResponse>() {
            @Override
            public void subscribe(SingleEmitter<TicketContentDownloadResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi",
                        String.format("account/api/v3/ticket/%s/file/%s/load", type, id));

                final Callable<Single<TicketContentDownloadResponse>> retry = new Callable<Single<TicketContentDownloadResponse>>() {
                    @Override
                    public Single<TicketContentDownloadResponse> call() throws Exception {
                        return downloadContent(id);
                    }
                };

                service
                        .downloadContent(urlWithPath.getFullUrl(),
                                new TicketContentDownloadBody(api.local().sessionInfoOrFail(), api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<TicketContentDownloadResponse>(retry, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * A null url makes the two-argument form post to the default form path.
     */
    public Single<TicketSubmitFormResponse> submit(final Map<String, Object> data) {
        return submit(null, data);
    }

    public Single<TicketSubmitFormResponse> submit(final String url, final Map<String, Object> rawData) {
        return Single.create(new SingleOnSubscribe<TicketSubmitFormResponse>() {
            @Override
            public void subscribe(SingleEmitter<TicketSubmitFormResponse> emitter) throws Exception {
                // Starts from the session and device fields of a UserInfoBody turned into a map
                // and copied into a mutable HashMap. putAll runs afterwards, so a caller key with
                // the same name as a session field replaces it. A null map sends only the session
                // fields.
                final Map<String, Object> data = new HashMap<>(GeneralUtils
                        .toMap(new UserInfoBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, null)));

                final Map<String, Object> theirData = rawData;
                if (theirData != null) {
                    data.putAll(theirData);
                }

                // A null or empty url selects the default post path; any other value is passed to
                // requireUrl as the path in its place.
                final UrlWithPath urlWithPath = requireUrl("clientsapi",
                        TextUtils.isEmpty(url)
                                ? String.format("account/api/v3/ticket/%s/post", type)
                                : url);

                // The retry gets the caller's original map, so each attempt rebuilds the merged
                // body with freshly read session info.
                final Callable<Single<TicketSubmitFormResponse>> retry = new Callable<Single<TicketSubmitFormResponse>>() {
                    @Override
                    public Single<TicketSubmitFormResponse> call() throws Exception {
                        return submit(url, rawData);
                    }
                };

                service
                        .submit(urlWithPath.getFullUrl(), data)
                        .subscribe(new UrlExhaustingSingleEmitter<TicketSubmitFormResponse>(retry, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }
}
