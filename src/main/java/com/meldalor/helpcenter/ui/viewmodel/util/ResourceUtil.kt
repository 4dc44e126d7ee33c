package com.meldalor.helpcenter.ui.viewmodel.util

import com.meldalor.data.resource.Resource
import io.reactivex.Observable

object ResourceUtil {
    /**
     * Объединяем результаты двух источников данных.
     * Если загрузка, передаем Loading, как только загрузилось -- вызываем переданную функцию ([combine]).
     * Приоритет ошибок: настроек, категорий. То есть, если ошибка в настройках -- возвращаем ее.
     */
    fun <A, B, C> combineResources(
        res1: Resource<out A>,
        res2: Resource<out B>,
        combine: (A, B) -> Observable<Resource<C>>
    ): Observable<Resource<C>> = when {
        res1 is Resource.Success && res2 is Resource.Success -> combine(res1.data, res2.data)
        // Loading wins over any Error or Failure on the other side, so an error only shows once
        // both sources have stopped loading.
        res1 is Resource.Loading || res2 is Resource.Loading -> Observable.just(Resource.Loading())
        // Errors from the first source take priority over errors from the second, and any Error
        // outranks any Failure.
        res1 is Resource.Error -> Observable.just(Resource.Error(res1.errorCode, res1.errorValue, res1.errorMessage, null))
        res2 is Resource.Error -> Observable.just(Resource.Error(res2.errorCode, res2.errorValue, res2.errorMessage, null))
        // The trailing null drops any data from the failed source, since it has the wrong type for
        // C.
        res1 is Resource.Failure -> Observable.just(Resource.Failure<C>(res1.throwable, res1.resolver, null))
        res2 is Resource.Failure -> Observable.just(Resource.Failure<C>(res2.throwable, res2.resolver, null))
        else -> throw IllegalArgumentException("Unsupported state: settings is ${res1.javaClass.canonicalName}, categories is ${res2.javaClass.canonicalName}")
    }

}
