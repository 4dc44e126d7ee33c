package com.solrerix.core.common.ext

import com.solrerix.core.common.data.*
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

// combineLatest of four to sixteen sources into a tuple, beside the Pair and Triple forms of
// Observables; each emission carries the latest value of every source once all have emitted.

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>): Observable<Tuple4<A, B, C, D>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4)) { v ->
        Tuple4(v[0] as A, v[1] as B, v[2] as C, v[3] as D)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>): Observable<Tuple5<A, B, C, D, E>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5)) { v ->
        Tuple5(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>): Observable<Tuple6<A, B, C, D, E, F>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6)) { v ->
        Tuple6(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>): Observable<Tuple7<A, B, C, D, E, F, G>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7)) { v ->
        Tuple7(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>): Observable<Tuple8<A, B, C, D, E, F, G, H>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7, s8)) { v ->
        Tuple8(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G, v[7] as H)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>): Observable<Tuple9<A, B, C, D, E, F, G, H, I>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9)) { v ->
        Tuple9(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G, v[7] as H, v[8] as I)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>): Observable<Tuple10<A, B, C, D, E, F, G, H, I, J>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10)) { v ->
        Tuple10(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G, v[7] as H, v[8] as I, v[9] as J)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>): Observable<Tuple11<A, B, C, D, E, F, G, H, I, J, K>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11)) { v ->
        Tuple11(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G, v[7] as H, v[8] as I, v[9] as J, v[10] as K)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>): Observable<Tuple12<A, B, C, D, E, F, G, H, I, J, K, L>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12)) { v ->
        Tuple12(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G, v[7] as H, v[8] as I, v[9] as J, v[10] as K, v[11] as L)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any, M : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>, s13: Observable<M>): Observable<Tuple13<A, B, C, D, E, F, G, H, I, J, K, L, M>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13)) { v ->
        Tuple13(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G, v[7] as H, v[8] as I, v[9] as J, v[10] as K, v[11] as L, v[12] as M)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any, M : Any, N : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>, s13: Observable<M>, s14: Observable<N>): Observable<Tuple14<A, B, C, D, E, F, G, H, I, J, K, L, M, N>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14)) { v ->
        Tuple14(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G, v[7] as H, v[8] as I, v[9] as J, v[10] as K, v[11] as L, v[12] as M, v[13] as N)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any, M : Any, N : Any, O : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>, s13: Observable<M>, s14: Observable<N>, s15: Observable<O>): Observable<Tuple15<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15)) { v ->
        Tuple15(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G, v[7] as H, v[8] as I, v[9] as J, v[10] as K, v[11] as L, v[12] as M, v[13] as N, v[14] as O)
    }

@Suppress("UNCHECKED_CAST")
fun <A : Any, B : Any, C : Any, D : Any, E : Any, F : Any, G : Any, H : Any, I : Any, J : Any, K : Any, L : Any, M : Any, N : Any, O : Any, P : Any> Observables.combineLatest(s1: Observable<A>, s2: Observable<B>, s3: Observable<C>, s4: Observable<D>, s5: Observable<E>, s6: Observable<F>, s7: Observable<G>, s8: Observable<H>, s9: Observable<I>, s10: Observable<J>, s11: Observable<K>, s12: Observable<L>, s13: Observable<M>, s14: Observable<N>, s15: Observable<O>, s16: Observable<P>): Observable<Tuple16<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P>> =
    Observable.combineLatest(listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16)) { v ->
        Tuple16(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G, v[7] as H, v[8] as I, v[9] as J, v[10] as K, v[11] as L, v[12] as M, v[13] as N, v[14] as O, v[15] as P)
    }
