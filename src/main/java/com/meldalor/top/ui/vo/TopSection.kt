/*
 * Models the selectable sections of the top screen, each supplying an icon and a title. One
 * variant wraps a discipline, and two singleton sections draw on bundled drawable and string
 * resources.
 */
package com.meldalor.top.ui.vo

import android.content.Context
import com.meldalor.R
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.top.domain.TopDiscipline

sealed class TopSection {

    abstract val icon: ImageVO

    /**
     * Context serves only to resolve string resources for the fixed sections.
     */
    abstract fun getTitle(context: Context): String

    /**
     * Equality follows the wrapped discipline, so two instances built from equal disciplines
     * compare equal.
     */
    data class ByDiscipline(val discipline: TopDiscipline) : TopSection() {

        override val icon: ImageVO
            get() = discipline.icon

        /**
         * The title comes straight from the discipline name, so the context goes unused here.
         */
        override fun getTitle(context: Context) = discipline.name

    }

    object SuperTop : TopSection() {

        override val icon: ImageVO
            get() = ImageVO.Resource(R.drawable.ic_top_tab_supertop)

        override fun getTitle(context: Context) =
                context.getString(R.string.top_section_supertop)

    }

    object Compilations : TopSection() {

        override val icon: ImageVO
            get() = ImageVO.Resource(R.drawable.ic_top_tab_compilations)

        override fun getTitle(context: Context) =
                context.getString(R.string.top_section_compilations)

    }

}
