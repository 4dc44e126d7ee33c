package com.meldalor.appupdate.domain.usecase

import io.reactivex.functions.BiFunction

// Pairs the stored APK version code with its stored file path.
class AppUpdateUCDownloadAppUpdateInlinedZipClosure<T1, T2, R> : BiFunction<T1, T2, R> {
    /**
     * The casts run in argument order reversed, so a wrong type in either slot throws before the
     * pair is built.
     */
    override fun apply(t1: T1 & Any, t2: T2 & Any): R & Any {
        t2 as String
        t1 as Int
        @Suppress("UNCHECKED_CAST")
        return (t1 to t2) as (R & Any)
    }
}
