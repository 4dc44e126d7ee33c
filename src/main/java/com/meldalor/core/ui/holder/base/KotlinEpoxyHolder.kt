/*
 * Base Epoxy holder that keeps the view given to bindView and hands out property delegates that
 * find child views by ID on first read. bindView must run before any delegated property is read,
 * because the lookup goes through itemView.
 */
package com.meldalor.core.ui.holder.base

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {

    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    protected fun <V : View> bind(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> = Lazy { holder, prop ->
        holder.itemView.findViewById(id) ?: error("View ID $id for '${prop.name}' not found.")
    }

    private class Lazy<V>(private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V) : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        private var value: Any? = EMPTY

        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            // A private sentinel marks the unset state, so the lookup runs once per delegate and
            // later reads return the cached view.
            if (value == EMPTY) {
                value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }

        private object EMPTY
    }
}
