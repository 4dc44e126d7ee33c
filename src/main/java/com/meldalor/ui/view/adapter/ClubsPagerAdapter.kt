/*
 * Feeds a two-page ViewPager with a map page and a list page of clubs, both created through
 * Router, together with each page's localized title.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.meldalor.R
import com.meldalor.ui.view.Router

private const val CLUBS_MAP = 0

private const val CLUBS_LIST = 1

/**
 * This page count must match the positions handled in getItem and getPageTitle, which throw
 * IllegalStateException for any other position.
 */
private const val NUMBER_CLUBS = 2

class ClubsPagerAdapter(private val context: Context, fm: FragmentManager)
    : FragmentPagerAdapter(fm) {

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
     * position yet.
     */
    override fun getItem(position: Int): Fragment =
        when (position) {
            CLUBS_MAP -> Router.clubsMap()
            CLUBS_LIST -> Router.clubsList()
            else -> error("Illegal ClubsStatePager position")
        }

    override fun getPageTitle(position: Int): CharSequence? =
        context.getString(
            when (position) {
                CLUBS_MAP -> R.string.clubs_pager_title_map
                CLUBS_LIST -> R.string.clubs_pager_title_list
                else -> error("Illegal page in ClubsPagerAdapter")
            }
        )

    override fun getCount(): Int = NUMBER_CLUBS
    
}
