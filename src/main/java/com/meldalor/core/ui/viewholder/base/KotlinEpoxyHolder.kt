/*
 * Stores the inflated view in bindView and offers bind(id) delegates that look up a child view on
 * first read, cache it, and throw with the property name if the id is absent; reading one before
 * bindView fails on the unset itemView.
 */
package com.meldalor.core.ui.viewholder.base

import android.view.View

import androidx.annotation.IdRes

import com.airbnb.epoxy.EpoxyHolder

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {

    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    protected fun <V : View> bind(
        @IdRes id: Int
    ): ReadOnlyProperty<KotlinEpoxyHolder, V> = Lazy { holder, prop ->
        checkNotNull(holder.itemView.findViewById(id)) { "View ID $id for '${prop.name}' not found." }
    }

    private class Lazy<out V>(
        private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V
    ) : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        /**
         * EMPTY marks the unread state, kept separate from any cached value.
         */
        private var value: Any? = EMPTY

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>) =
            if (value == EMPTY) initializer(thisRef, property).also { value = it }
            else value as V

        private object EMPTY
    }

}
