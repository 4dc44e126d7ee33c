/*
 * Contract for asynchronous insert, bulk read, clear with completion callback and closing.
 */
package com.meldalor.utils.database

import com.meldalor.utils.database.entities.IEntity
import io.reactivex.Single

interface IDatabaseHelper<T : IEntity> {
    fun insertIntoDbAsync(item: T)
    fun getAllAsync(): Single<List<T>>
    fun clearAll(whenCleared: () -> Unit)
    fun closeDb()

}
