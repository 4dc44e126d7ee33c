/*
 * Holder for a present or absent value; toNullable unwraps Some's value, or gives null for None.
 */
package com.solrerix.core.common.data

sealed class Optional<out T> {

   fun toNullable(): T? {
      return when (this) {
         is Some<T> -> value
         None -> null
      }
   }
}
