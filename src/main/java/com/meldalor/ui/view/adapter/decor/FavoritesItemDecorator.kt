package com.meldalor.ui.view.adapter.decor

/**
 * Spaces the cards of the favourites: the horizontal spacing on both sides of each card, the
 * vertical spacing between the cards and below the last one.
 */
class FavoritesItemDecorator(horizontalSpacing: Int, verticalSpacing: Int) :
        SpacingDecorator(horizontalSpacing, verticalSpacing, true)
