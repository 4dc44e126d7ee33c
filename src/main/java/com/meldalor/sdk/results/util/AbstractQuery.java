package com.meldalor.sdk.results.util;

import android.text.TextUtils;
import android.util.Log;

import com.meldalor.sdk.results.exception.MalformedConditionException;
import com.meldalor.sdk.results.response.ResultsResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * Base for queries that filter a resolved response with one Restriction and deliver the matches
 * through a Single.
 */
public abstract class AbstractQuery<T> {

    /**
     * Keyed weakly so a cached index is released once its response is unreachable. WeakHashMap is
     * not synchronized and lookups run on whatever thread subscribes, so it is used only while
     * holding its own lock.
     */
    private static final WeakHashMap<ResultsResponse, ResolvedResultsResponse> resolvedResponses =
            new WeakHashMap<>();

    protected final Restriction<T> restriction;

    public AbstractQuery(Restriction<T> restriction) {
        this.restriction = restriction;
    }

    /**
     * The first subscription for a response resolves and caches it; later ones reuse the index. An
     * exception here propagates from subscribe unhandled, unlike the overload below.
     */
    public Single<List<T>> performOn(final ResultsResponse response) {
        return Single.create(new SingleOnSubscribe<List<T>>() {
            @Override public void subscribe(SingleEmitter<List<T>> emitter) throws Exception {
                ResolvedResultsResponse resolved;
                synchronized (resolvedResponses) {
                    resolved = resolvedResponses.get(response);
                    if (resolved == null) {
                        resolved = response.resolve();
                        resolvedResponses.put(response, resolved);
                    }
                }
                emitter.onSuccess(query(resolved));
            }
        });
    }

    /**
     * Queries an already resolved index. A failure after disposal cannot be delivered, so it is
     * only logged.
     */
    public Single<Collection<T>> performOn(final ResolvedResultsResponse response) {
        return Single.create(new SingleOnSubscribe<Collection<T>>() {
            @Override public void subscribe(SingleEmitter<Collection<T>> emitter) throws Exception {
                try {
                    emitter.onSuccess(query(response));
                }
                catch (Exception e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    } else {
                        Log.w(AbstractQuery.class.getSimpleName(), Log.getStackTraceString(e));
                    }
                }
            }
        });
    }

    protected abstract List<T> query(ResolvedResultsResponse response);

    public enum MatchingMode {
        /** Partial entity name match (case-insensitive). */
        CONTAINS,
        /** Exact entity name match (case-insensitive). */
        EXACTLY;
    }

    public enum ComparisonOperator {
        /** Less-than operator */
        LT,

        /** Less-than-or-equals-to operator */
        LE,

        /** Equals-to operator */
        EQ,

        /** Greater-than-or-equals-to operator */
        GE,

        /** Greater-than operator */
        GT,
    }

    public interface Restriction<T> {

        /**
         * Test if the restriction is satisfied by the argument.
         *
         * @param obj the entity to test
         * @return {@code true} if the argument satisfies the restriction represented by
         * {@code Restriction} instance, otherwise {@code false}
         */
        boolean isSatisfied(T obj);
    }

    /**
     * Use this method to merge two or more restrictions combining each pair with logical AND.
     *
     * @param restriction1 first restriction to be ANDed with
     * @param restrictions other restrictions to be ANDed with
     * @param <T> used queries entity type
     * @return composite restriction
     */
    @SafeVarargs
    public static <T> Restriction<T> and(final Restriction<T> restriction1,
                                         final Restriction<T>... restrictions) {

        return CompositeRestriction.and(restriction1, restrictions);
    }

    /**
     * Use this method to merge two or more restrictions combining each pair with logical OR.
     *
     * @param restriction1 first restriction to be ORed with
     * @param restrictions other restrictions to be ORed with
     * @param <T> used queries entity type
     * @return composite restriction
     */
    @SafeVarargs
    public static <T> Restriction<T> or(final Restriction<T> restriction1,
                                        final Restriction<T>... restrictions) {

        return CompositeRestriction.or(restriction1, restrictions);
    }

    /**
     * Use this method to apply not operator to a restriction.
     *
     * @param restriction input restriction
     * @param <T> used queries entity type
     * @return composite restriction
     */
    public static <T> Restriction<T> not(final Restriction<T> restriction) {
        return new NotRestriction<>(restriction);
    }

    /**
     * Compares one long taken from the entity against a fixed value with the chosen operator.
     */
    protected static abstract class ComparisonRestriction<T> implements Restriction<T> {

        private final ComparisonOperator operator;

        private final long compareWith;

        public ComparisonRestriction(ComparisonOperator operator, long compareWith) {
            this.operator = operator;
            this.compareWith = compareWith;
        }

        @Override
        public boolean isSatisfied(T obj) {
            switch (operator) {
                case LT: return getComparableNumeric(obj) < compareWith;
                case LE: return getComparableNumeric(obj) <= compareWith;
                case EQ: return getComparableNumeric(obj) == compareWith;
                case GE: return getComparableNumeric(obj) >= compareWith;
                case GT: return getComparableNumeric(obj) > compareWith;
            }
            // Reached only for a null operator; a null operator in the switch above throws
            // NullPointerException first.
            throw new MalformedConditionException("Unsupported comparison operator: " + operator);
        }

        public abstract long getComparableNumeric(T obj);
    }

    protected static abstract class IdRestriction<T> implements Restriction<T> {

        private final long targetId;

        public IdRestriction(long targetId) {
            this.targetId = targetId;
        }

        @Override
        public boolean isSatisfied(T obj) {
            // A mapper that cannot find its owner returns -1, so target id -1 matches entities
            // without that owner.
            return getId(obj) == targetId;
        }

        abstract long getId(T obj);
    }

    /**
     * Case-insensitive name match. A null or empty name matches only a null or empty pattern.
     */
    protected static abstract class NameRestriction<T> implements Restriction<T> {

        private final MatchingMode matchingMode;

        private final String substring;

        public NameRestriction(MatchingMode matchingMode, String substring) {
            this.matchingMode = matchingMode;
            this.substring = substring;
        }

        @Override
        public boolean isSatisfied(T obj) {
            String name = getName(obj);
            if (TextUtils.isEmpty(name)) {
                return TextUtils.isEmpty(substring);
            }
            switch (matchingMode) {
                case CONTAINS:
                    // The pattern is quoted so regex characters in the text are matched literally;
                    // it is compiled again on every test.
                    return Pattern.compile(Pattern.quote(substring), Pattern.CASE_INSENSITIVE)
                                  .matcher(name)
                                  .find();
                case EXACTLY:
                    return name.equalsIgnoreCase(substring);
                default:
                    throw new IllegalArgumentException("Matching mode not specified");
            }
        }

        abstract String getName(T obj);
    }

    /**
     * Exactly one of and, or and restriction may be set; any other state throws when tested.
     */
    protected static class CompositeRestriction<T> implements Restriction<T> {

        private List<Restriction<T>> and;

        private List<Restriction<T>> or;

        private Restriction<T> restriction;

        @SuppressWarnings("unchecked")
        public static <T> CompositeRestriction and(Restriction<T> restriction1,
                                                   Restriction<T>... restrictions) {
            CompositeRestriction<T> compositeRestriction = new CompositeRestriction<>();
            compositeRestriction.and = collect(restriction1, restrictions);
            return compositeRestriction;
        }

        @SuppressWarnings("unchecked")
        public static <T> CompositeRestriction or(Restriction<T> restriction1,
                                                  Restriction<T>... restrictions) {
            CompositeRestriction<T> compositeRestriction = new CompositeRestriction<>();
            compositeRestriction.or = collect(restriction1, restrictions);
            return compositeRestriction;
        }

        @Override
        public final boolean isSatisfied(T obj) {
            // Every child is tested without short-circuiting, and the result is true only if all
            // pass.
            if (and != null && or == null && restriction == null) {
                boolean isSatisfied = true;
                for (Restriction<T> restriction : and) {
                    isSatisfied = isSatisfied && restriction.isSatisfied(obj);
                }
                return isSatisfied;
            } else if (and == null && or != null && restriction == null) {
                // False unless some child passes.
                boolean isSatisfied = false;
                for (Restriction<T> restriction : or) {
                    isSatisfied = isSatisfied || restriction.isSatisfied(obj);
                }
                return isSatisfied;
            } else if (and == null && or == null && restriction != null) {
                return restriction.isSatisfied(obj);
            }
            // The single restriction field is never set here, so this is reached only when neither
            // factory built the instance.
            throw new MalformedConditionException("Exactly one non-null parameter is expected");
        }

        /**
         * restriction1 comes first, followed by the varargs in order; an empty varargs gives a
         * one-element list.
         */
        private static <T> List<Restriction<T>> collect(Restriction<T> restriction1,
                                                        Restriction<T>... restrictions) {
            List<Restriction<T>> restrictionList = new ArrayList<>();
            restrictionList.add(restriction1);
            Collections.addAll(restrictionList, restrictions);
            return restrictionList;
        }
    }

    protected static final class NotRestriction<T> implements Restriction<T> {

        private final Restriction<T> restriction;

        public NotRestriction(Restriction<T> restriction) {
            this.restriction = restriction;
        }

        @Override
        public boolean isSatisfied(T t) {
            return !restriction.isSatisfied(t);
        }
    }
}
