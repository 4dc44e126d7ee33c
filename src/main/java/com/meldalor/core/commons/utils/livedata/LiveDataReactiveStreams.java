package com.meldalor.core.commons.utils.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Turns a reactive-streams Publisher into a LiveData that subscribes while it has active
 * observers and cancels when it has none. The current Subscription is exposed, so a caller can
 * request more items than the initial request.
 */
public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    @NonNull
    public static <T> LiveDataWithSubscription<T> fromPublisher(@NonNull Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher, Long.MAX_VALUE);
    }

    @NonNull
    public static <T> LiveDataWithSubscription<T> fromPublisher(@NonNull Publisher<T> publisher, long initialRequest) {
        return new PublisherLiveData<>(publisher, initialRequest);
    }

    private static final class PublisherLiveData<T> extends LiveDataWithSubscription<T> {
        private final Publisher<T> publisher;
        private final long initialRequest;
        private final AtomicReference<LiveDataSubscriber> subscriber = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher, long initialRequest) {
            this.publisher = publisher;
            this.initialRequest = initialRequest;
        }

        @Override
        protected void onActive() {
            super.onActive();
            LiveDataSubscriber s = new LiveDataSubscriber();
            subscriber.set(s);
            publisher.subscribe(s);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            LiveDataSubscriber s = subscriber.getAndSet(null);
            if (s != null) {
                s.cancelSubscription();
            }
        }

        @Nullable
        @Override
        public Subscription getSubscription() {
            LiveDataSubscriber s = subscriber.get();
            return s == null ? null : s.get();
        }

        final class LiveDataSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {

            @Override
            public void onSubscribe(Subscription s) {
                if (compareAndSet(null, s)) {
                    s.request(initialRequest);
                } else {
                    s.cancel();
                }
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(final Throwable ex) {
                subscriber.compareAndSet(this, null);
                ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                    throw new RuntimeException("LiveData does not handle errors. Errors from "
                            + "publishers should be handled upstream and propagated as state", ex);
                });
            }

            @Override
            public void onComplete() {
                subscriber.compareAndSet(this, null);
            }

            void cancelSubscription() {
                Subscription s = get();
                if (s != null) {
                    s.cancel();
                }
            }
        }
    }
}
