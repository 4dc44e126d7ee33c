package com.meldalor.core.util.extensions

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import com.solrerix.core.common.ext.combineLatest as combineLatestTuple

// The tuples and many-source combineLatest of com.solrerix.core.common, under the names this package
// gave them.

typealias Tuple4<A, B, C, D> = com.solrerix.core.common.data.Tuple4<A, B, C, D>
typealias Tuple5<A, B, C, D, E> = com.solrerix.core.common.data.Tuple5<A, B, C, D, E>
typealias Tuple6<A, B, C, D, E, F> = com.solrerix.core.common.data.Tuple6<A, B, C, D, E, F>
typealias Tuple7<A, B, C, D, E, F, G> = com.solrerix.core.common.data.Tuple7<A, B, C, D, E, F, G>
typealias Tuple8<A, B, C, D, E, F, G, H> = com.solrerix.core.common.data.Tuple8<A, B, C, D, E, F, G, H>
typealias Tuple9<A, B, C, D, E, F, G, H, I> = com.solrerix.core.common.data.Tuple9<A, B, C, D, E, F, G, H, I>
typealias Tuple10<A, B, C, D, E, F, G, H, I, J> = com.solrerix.core.common.data.Tuple10<A, B, C, D, E, F, G, H, I, J>
typealias Tuple11<A, B, C, D, E, F, G, H, I, J, K> = com.solrerix.core.common.data.Tuple11<A, B, C, D, E, F, G, H, I, J, K>
typealias Tuple12<A, B, C, D, E, F, G, H, I, J, K, L> = com.solrerix.core.common.data.Tuple12<A, B, C, D, E, F, G, H, I, J, K, L>
typealias Tuple13<A, B, C, D, E, F, G, H, I, J, K, L, M> = com.solrerix.core.common.data.Tuple13<A, B, C, D, E, F, G, H, I, J, K, L, M>
typealias Tuple14<A, B, C, D, E, F, G, H, I, J, K, L, M, N> = com.solrerix.core.common.data.Tuple14<A, B, C, D, E, F, G, H, I, J, K, L, M, N>
typealias Tuple15<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> = com.solrerix.core.common.data.Tuple15<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O>
typealias Tuple16<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> = com.solrerix.core.common.data.Tuple16<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P>

fun <A : Any, B : Any, C : Any, D : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>): Observable<Tuple4<A, B, C, D>> =
    Observables.combineLatestTuple(s1, s2, s3, s4)

fun <A : Any, B : Any, C : Any, D : Any, E : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>): Observable<Tuple5<A, B, C, D, E>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>): Observable<Tuple6<A, B, C, D, E, F>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>): Observable<Tuple7<A, B, C, D, E, F, G>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>): Observable<Tuple8<A, B, C, D, E, F, G, H>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7, s8)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>): Observable<Tuple9<A, B, C, D, E, F, G, H, I>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7, s8, s9)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>): Observable<Tuple10<A, B, C, D, E, F, G, H, I, J>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>): Observable<Tuple11<A, B, C, D, E, F, G, H, I, J, K>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>): Observable<Tuple12<A, B, C, D, E, F, G, H, I, J, K, L>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any, M : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>, s13: Observable<M>): Observable<Tuple13<A, B, C, D, E, F, G, H, I, J, K, L, M>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any, M : Any, N : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>, s13: Observable<M>, s14: Observable<N>): Observable<Tuple14<A, B, C, D, E, F, G, H, I, J, K, L, M, N>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any, M : Any, N : Any, O : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>, s13: Observable<M>, s14: Observable<N>, s15: Observable<O>): Observable<Tuple15<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15)

fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any, M : Any, N : Any, O : Any, P : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>, s13: Observable<M>, s14: Observable<N>, s15: Observable<O>, s16: Observable<P>): Observable<Tuple16<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P>> =
    Observables.combineLatestTuple(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16)
