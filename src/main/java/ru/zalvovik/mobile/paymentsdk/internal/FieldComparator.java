/*
 * Sorts SbpBankViewState items by their matchScore against a fixed key, which
 * SelectBankForSbpViewModel computes for the given ranker. Each comparison asks for two scores, so
 * a sort calls matchScore many times.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FieldComparator<T> implements Comparator {
    public final SelectBankForSbpViewModel ranker;
    public final String key;

    // Higher scores come first
    @Override
    public final int compare(Object left, Object right) {
        SbpBankViewState rightState = (SbpBankViewState) right;
        Integer rightScore = SelectBankForSbpViewModel.matchScore(ranker, rightState, key);
        SbpBankViewState leftState = (SbpBankViewState) left;
        // The scores are passed right-first, which reverses the order: a left score of 5 and a
        // right score of 2 give compareValues(2, 5) < 0, so left sorts first. A null score
        // compares below any number, so those items sort last.
        return ComparisonsKt.compareValues(rightScore, SelectBankForSbpViewModel.matchScore(ranker, leftState, key));
    }

    public FieldComparator(SelectBankForSbpViewModel ranker, String key) {
        this.ranker = ranker;
        this.key = key;
    }
}
