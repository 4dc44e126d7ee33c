/*
 * Maps numeric discipline (sport) ids to a colour family and five sized icon drawables, and
 * returns them wrapped as IColorVO or IImageVO values. Every public accessor goes through
 * disciplineInfo. That method looks the id up in disciplineInfos and uses defaultDisciplineInfo
 * when the id is null or not in the map, and the accessor then reads one field of that entry. Many
 * ids share one DisciplineFamily, so they get identical colours and differ only in their icons.
 * All tables are immutable and are built once when the object is initialized.
 * getCircleDrawableByDiscipline is the one method that needs a Context, because it resolves the
 * indicator colour into a real drawable.
 */
package com.meldalor.core.sportbook.commons.discipline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.IntDef
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.sportbook.commons.R

/**
 * A Kotlin object, so the families, the map and the default entry are built once, on first access,
 * and shared by all callers. The const vals below are inlined at compile time, so reading them
 * does not initialize the object.
 */
object DisciplineUtils {

    /**
     * 1903 is an ordinary key in disciplineInfos, with its own ic_sport_sport_id1903 icons.
     * disciplineInfo does not fall back to this key. Null or unknown ids get
     * defaultDisciplineInfo, whose icons are the 45949 drawables, so an unknown id does not show
     * the 1903 icon.
     */
    const val DEFAULT_SPORT_ID = 1903

    // ids
    const val FOOTBALL_ID = 1
    /**
     * Equals the literal key 4 used for the tennis entry in disciplineInfos. That entry is written
     * as the number, not through this constant, so changing the constant does not move the entry.
     */
    const val TENNIS_ID = 4
    /**
     * Unlike TENNIS_ID, this constant is itself the key of the hockey entry in disciplineInfos.
     * Changing its value changes which id gets the hockey icons and familyHockey colours.
     */
    const val HOCKEY_ID = 2

    //icon sizes
    const val ICON_16 = 16
    /**
     * Each size value matches the _sN suffix of the drawable stored in the field that icon() picks
     * for it. For example, ICON_20 selects icon20, an ..._s20 resource. The numbers only choose a
     * field; nothing here scales an image.
     */
    const val ICON_20 = 20
    /**
     * ICON_36 is also the fallback in icon(), so any size outside the five constants gets the
     * ..._s36 drawable.
     */
    const val ICON_36 = 36
    const val ICON_52 = 52
    /**
     * The largest size. Every DisciplineInfo in the map must supply an ..._s124 drawable for it,
     * even when the entry reuses another id's set.
     */
    const val ICON_124 = 124

    @IntDef(ICON_16, ICON_20, ICON_36, ICON_52, ICON_124)
    @Retention(AnnotationRetention.SOURCE)
    annotation class IconSize

    /** Marks an Int that holds a discipline (sport) id. */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DisciplineId

    /**
     * Trace: id 3 finds the basketball entry, whose familyBasketball.indicatorColor is
     * R.color.color_family_basketball_indicator, so it returns Resource of that id. For null or an
     * unlisted id such as 12345, it returns familyDefault's indicator colour.
     */
    fun indicatorColor(@DisciplineId id: Int?): IColorVO =
        IColorVO.Resource(disciplineInfo(id).family.indicatorColor)

    /**
     * Builds a solid coloured dot for a discipline, using the same colour as indicatorColor. A new
     * GradientDrawable is made on each call, so a caller that changes its bounds or colour affects
     * no other view.
     */
    fun getCircleDrawableByDiscipline(@DisciplineId disciplineId: Int?, context: Context): Drawable {
        // No size is set, so the drawable has no intrinsic size and fills whatever bounds its view
        // gives it. A non-square view gets an ellipse, not a circle.
        val drawable = GradientDrawable()
        // The IColorVO is resolved to a colour Int here because GradientDrawable.setColor needs a
        // concrete value, not a resource id. That is why this method, unlike the other colour
        // accessors, takes a Context.
        val color = indicatorColor(disciplineId).get(context)
        drawable.shape = GradientDrawable.OVAL
        // A single solid fill with no stroke or gradient. The colour is fixed at creation and is
        // not re-read if the theme changes later.
        drawable.setColor(color)
        return drawable
    }

    /**
     * Returns the family's tabloColor resource. Ids in the same family get the same value; for
     * example, ids 3 and 47041 both get familyBasketball's tablo colour.
     */
    fun eventViewColor(@DisciplineId id: Int?): IColorVO =
        IColorVO.Resource(disciplineInfo(id).family.tabloColor)

    /**
     * Reads the family's third value, so the result depends only on the family. For example, 8
     * (handball) and 9 (volleyball) return the same familyVolleyball colour.
     */
    fun team1Color(@DisciplineId id: Int?): IColorVO =
        IColorVO.Resource(disciplineInfo(id).family.team1Color)

    /**
     * Same lookup as team1Color but reads the fourth family value. Unknown ids get familyDefault's
     * team-2 colour.
     */
    fun team2Color(@DisciplineId id: Int?): IColorVO =
        IColorVO.Resource(disciplineInfo(id).family.team2Color)

    /**
     * navColor holds an R.attr id, not an R.color id, so it is wrapped as Attribute. The two
     * wrapper kinds must match the kind of id stored in the family, or the wrong kind of id would
     * be handed to IColorVO.
     */
    fun navColor(@DisciplineId id: Int?): IColorVO =
        IColorVO.Attribute(disciplineInfo(id).family.navColor)

    /**
     * Like navColor, this is a theme attribute id and is wrapped as Attribute. indicatorColor
     * above is a separate R.color value, so the two accessors can return different colours for the
     * same id.
     */
    fun sportIndicatorColor(@DisciplineId id: Int?): IColorVO =
        IColorVO.Attribute(disciplineInfo(id).family.sportIndicatorColor)

    // disciplines icons
    @SuppressLint("SwitchIntDef")
    fun icon(
        @DisciplineId id: Int?,
        @IconSize size: Int,
        tint: IColorVO? = null
    ): IImageVO {
        // The entry is looked up before the size is checked, so an unknown id still gets a full
        // set of five default icons to choose from.
        val info = disciplineInfo(id)
        // Worked cases: id 1 with size ICON_52 returns ic_sport_football_id1_s52. An unlisted id
        // with ICON_16 returns the 45949 s16 drawable from defaultDisciplineInfo. A size of 24
        // matches no branch and returns icon36.
        val icon = when (size) {
            ICON_16 -> info.icon16
            ICON_20 -> info.icon20
            ICON_36 -> info.icon36
            ICON_52 -> info.icon52
            ICON_124 -> info.icon124

            else -> info.icon36
        }

        // The tint, null by default, is passed through unchanged. The same drawable id is returned
        // whatever the tint, and applying the tint is left to IImageVO.Resource.
        return IImageVO.Resource(icon, tint)
    }

    /**
     * A null id matches no key and a missing id yields null, so both reach the elvis operator and
     * get defaultDisciplineInfo. The method never returns null and never throws for any Int or
     * null input.
     */
    private fun disciplineInfo(@DisciplineId id: Int?): DisciplineInfo =
        disciplineInfos[id]
            ?: defaultDisciplineInfo

    /**
     * A colour set shared by several disciplines. The arguments are positional: the first four
     * must be R.color ids and the last two R.attr ids, because the accessors wrap them as Resource
     * and Attribute respectively. It is not a data class, so two families with equal ids are still
     * unequal objects.
     */
    private class DisciplineFamily(
        val indicatorColor: Int,
        val tabloColor: Int,
        val team1Color: Int,
        val team2Color: Int,
        val navColor: Int,
        val sportIndicatorColor: Int
    )

    /**
     * One discipline's entry: its colour family plus one drawable per icon size. As a data class,
     * its equality compares the family by reference, because DisciplineFamily has no value
     * equality.
     */
    private data class DisciplineInfo(
        val family: DisciplineFamily,
        val icon16: Int,
        val icon20: Int,
        val icon36: Int,
        val icon52: Int,
        val icon124: Int
    )

    /**
     * Only key 1 (FOOTBALL_ID) uses this family. The family vals sit above disciplineInfos because
     * an object's properties are initialized in declaration order, so these values are ready when
     * the map is built.
     */
    private val familyFootball = DisciplineFamily(
        R.color.color_family_football_indicator,
        R.color.color_family_football_tablo,
        R.color.color_family_football_team_1,
        R.color.color_family_football_team_2,
        R.attr.color_sport_nav_icon_football,
        R.attr.color_sport_indicator_football
    )
    /**
     * Shared by many map entries, including rugby 16, baseball 5 and American football 6. All of
     * them return identical colours from every colour accessor.
     */
    private val familyGrass = DisciplineFamily(
        R.color.color_family_grass_indicator,
        R.color.color_family_grass_tablo,
        R.color.color_family_grass_team_1,
        R.color.color_family_grass_team_2,
        R.attr.color_sport_nav_icon_grass,
        R.attr.color_sport_indicator_grass
    )
    /**
     * Used by key 2 (HOCKEY_ID), 11628, 45989 and the entries listed under key 10. Ice-themed
     * disciplines share these colours while keeping separate icons.
     */
    private val familyHockey = DisciplineFamily(
        R.color.color_family_hockey_indicator,
        R.color.color_family_hockey_tablo,
        R.color.color_family_hockey_team_1,
        R.color.color_family_hockey_team_2,
        R.attr.color_sport_nav_icon_hockey,
        R.attr.color_sport_indicator_hockey
    )
    /**
     * Used by 11636, 3, 47041 and 43294. The last two also share the same basketball_3x3
     * drawables, so they look identical in every accessor.
     */
    private val familyBasketball = DisciplineFamily(
        R.color.color_family_basketball_indicator,
        R.color.color_family_basketball_tablo,
        R.color.color_family_basketball_team_1,
        R.color.color_family_basketball_team_2,
        R.attr.color_sport_nav_icon_basketball,
        R.attr.color_sport_indicator_basketball
    )
    /**
     * Used by keys 8, 37146 and 9. Handball and sepak takraw get volleyball colours but keep their
     * own icon sets.
     */
    private val familyVolleyball = DisciplineFamily(
        R.color.color_family_volleyball_indicator,
        R.color.color_family_volleyball_tablo,
        R.color.color_family_volleyball_team_1,
        R.color.color_family_volleyball_team_2,
        R.attr.color_sport_nav_icon_volleyball,
        R.attr.color_sport_indicator_volleyball
    )
    /**
     * Used by 1891, 7, 52042 and 52041, all of which have their own drawables.
     */
    private val familyRacing = DisciplineFamily(
        R.color.color_family_racing_indicator,
        R.color.color_family_racing_tablo,
        R.color.color_family_racing_team_1,
        R.color.color_family_racing_team_2,
        R.attr.color_sport_nav_icon_racing,
        R.attr.color_sport_indicator_racing
    )
    /**
     * The smallest group shown next to it in the map, used only by keys 11625 and 11624.
     */
    private val familySand = DisciplineFamily(
        R.color.color_family_sand_indicator,
        R.color.color_family_sand_tablo,
        R.color.color_family_sand_team_1,
        R.color.color_family_sand_team_2,
        R.attr.color_sport_nav_icon_sand,
        R.attr.color_sport_indicator_sand
    )
    /**
     * Used by 17590, 17355, 15396, 11627 and 4 (the value of TENNIS_ID), so squash and netball,
     * for example, return tennis colours.
     */
    private val familyTennis = DisciplineFamily(
        R.color.color_family_tennis_indicator,
        R.color.color_family_tennis_tablo,
        R.color.color_family_tennis_team_1,
        R.color.color_family_tennis_team_2,
        R.attr.color_sport_nav_icon_tennis,
        R.attr.color_sport_indicator_tennis
    )
    /**
     * Its two attribute names use "fight", not "fights", and must match the theme attributes
     * exactly. Besides 54560, 37145 and 1436, key 93659 at the end of the map also uses this
     * family. Where an entry sits in the map does not matter; only the family passed in decides
     * its colours.
     */
    private val familyFights = DisciplineFamily(
        R.color.color_family_fights_indicator,
        R.color.color_family_fights_tablo,
        R.color.color_family_fights_team_1,
        R.color.color_family_fights_team_2,
        R.attr.color_sport_nav_icon_fight,
        R.attr.color_sport_indicator_fight
    )
    /**
     * Used by 11, 1219, 1440, 1441, 1433 and 1442. Keys 1440 and 1441 also share the same skiing
     * drawables.
     */
    private val familySnow = DisciplineFamily(
        R.color.color_family_snow_indicator,
        R.color.color_family_snow_tablo,
        R.color.color_family_snow_team_1,
        R.color.color_family_snow_team_2,
        R.attr.color_sport_nav_icon_snow,
        R.attr.color_sport_indicator_snow
    )
    /**
     * Used by 38318, 11632, 11630, 1429 and 3088, grouping card, dart and table games under one
     * colour set.
     */
    private val familyBilliard = DisciplineFamily(
        R.color.color_family_billiard_indicator,
        R.color.color_family_billiard_tablo,
        R.color.color_family_billiard_team_1,
        R.color.color_family_billiard_team_2,
        R.attr.color_sport_nav_icon_billiard,
        R.attr.color_sport_indicator_billiard
    )
    /**
     * Used only by keys 29086 and 44943.
     */
    private val familyCybersport = DisciplineFamily(
        R.color.color_family_cybersport_indicator,
        R.color.color_family_cybersport_tablo,
        R.color.color_family_cybersport_team_1,
        R.color.color_family_cybersport_team_2,
        R.attr.color_sport_nav_icon_cybersport,
        R.attr.color_sport_indicator_cybersport
    )
    /**
     * Used by 19936, 40480, 49480, 45827, 40479 and 40481. Keys 40480 and 49480 share the
     * cyberhockey drawables as well.
     */
    private val familyCybersimulator = DisciplineFamily(
        R.color.color_family_cybersimulator_indicator,
        R.color.color_family_cybersimulator_tablo,
        R.color.color_family_cybersimulator_team_1,
        R.color.color_family_cybersimulator_team_2,
        R.attr.color_sport_nav_icon_cybersimulator,
        R.attr.color_sport_indicator_cybersimulator
    )
    /**
     * Used by defaultDisciplineInfo and by the last block of listed ids, such as 1437, 1903 and
     * 45949. A null or unknown id therefore gets the same colours as those listed ids.
     */
    private val familyDefault = DisciplineFamily(
        R.color.color_family_default_indicator,
        R.color.color_family_default_tablo,
        R.color.color_family_default_team_1,
        R.color.color_family_default_team_2,
        R.attr.color_sport_nav_icon_default,
        R.attr.color_sport_indicator_default
    )

    /**
     * The lookup table behind every accessor, read only through disciplineInfos[id] in
     * disciplineInfo. hashMapOf inserts pairs in the order listed, so if a key appears twice, the
     * later pair replaces the earlier one. Several keys reuse another key's drawables, for example
     * 11634 with the 6596 set and 1440 with the 1441 set. A new id can point at existing
     * resources, but it needs a family and all five sizes. The blank-line groups are only for
     * reading; the HashMap keeps no order.
     */
    private val disciplineInfos: Map<Int, DisciplineInfo> = hashMapOf(
        FOOTBALL_ID to DisciplineInfo(
            familyFootball,
            R.drawable.ic_sport_football_id1_s16,
            R.drawable.ic_sport_football_id1_s20,
            R.drawable.ic_sport_football_id1_s36,
            R.drawable.ic_sport_football_id1_s52,
            R.drawable.ic_sport_football_id1_s124
        ),
        16 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_rugby_id16_s16,
            R.drawable.ic_sport_rugby_id16_s20,
            R.drawable.ic_sport_rugby_id16_s36,
            R.drawable.ic_sport_rugby_id16_s52,
            R.drawable.ic_sport_rugby_id16_s124
        ),
        5 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_baseball_id5_s16,
            R.drawable.ic_sport_baseball_id5_s20,
            R.drawable.ic_sport_baseball_id5_s36,
            R.drawable.ic_sport_baseball_id5_s52,
            R.drawable.ic_sport_baseball_id5_s124
        ),
        11633 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_bowles_id11633_s16,
            R.drawable.ic_sport_bowles_id11633_s20,
            R.drawable.ic_sport_bowles_id11633_s36,
            R.drawable.ic_sport_bowles_id11633_s52,
            R.drawable.ic_sport_bowles_id11633_s124
        ),
        11635 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_croquet_id11635_s16,
            R.drawable.ic_sport_croquet_id11635_s20,
            R.drawable.ic_sport_croquet_id11635_s36,
            R.drawable.ic_sport_croquet_id11635_s52,
            R.drawable.ic_sport_croquet_id11635_s124
        ),
        11631 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_golf_id11631_s16,
            R.drawable.ic_sport_golf_id11631_s20,
            R.drawable.ic_sport_golf_id11631_s36,
            R.drawable.ic_sport_golf_id11631_s52,
            R.drawable.ic_sport_golf_id11631_s124
        ),
        6596 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_cricket_id6596_s16,
            R.drawable.ic_sport_cricket_id6596_s20,
            R.drawable.ic_sport_cricket_id6596_s36,
            R.drawable.ic_sport_cricket_id6596_s52,
            R.drawable.ic_sport_cricket_id6596_s124
        ),
        11634 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_cricket_id6596_s16,
            R.drawable.ic_sport_cricket_id6596_s20,
            R.drawable.ic_sport_cricket_id6596_s36,
            R.drawable.ic_sport_cricket_id6596_s52,
            R.drawable.ic_sport_cricket_id6596_s124
        ),
        11629 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_lacrosse_id11629_s16,
            R.drawable.ic_sport_lacrosse_id11629_s20,
            R.drawable.ic_sport_lacrosse_id11629_s36,
            R.drawable.ic_sport_lacrosse_id11629_s52,
            R.drawable.ic_sport_lacrosse_id11629_s124
        ),
        1439 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_field_hockey_id1439_s16,
            R.drawable.ic_sport_field_hockey_id1439_s20,
            R.drawable.ic_sport_field_hockey_id1439_s36,
            R.drawable.ic_sport_field_hockey_id1439_s52,
            R.drawable.ic_sport_field_hockey_id1439_s124
        ),
        11639 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_gaelic_football_id11639_s16,
            R.drawable.ic_sport_gaelic_football_id11639_s20,
            R.drawable.ic_sport_gaelic_football_id11639_s36,
            R.drawable.ic_sport_gaelic_football_id11639_s52,
            R.drawable.ic_sport_gaelic_football_id11639_s124
        ),
        11638 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_australian_football_id11638_s16,
            R.drawable.ic_sport_australian_football_id11638_s20,
            R.drawable.ic_sport_australian_football_id11638_s36,
            R.drawable.ic_sport_australian_football_id11638_s52,
            R.drawable.ic_sport_australian_football_id11638_s124
        ),
        6 to DisciplineInfo(
            familyGrass,
            R.drawable.ic_sport_american_football_id6_s16,
            R.drawable.ic_sport_american_football_id6_s20,
            R.drawable.ic_sport_american_football_id6_s36,
            R.drawable.ic_sport_american_football_id6_s52,
            R.drawable.ic_sport_american_football_id6_s124
        ),


        HOCKEY_ID to DisciplineInfo(
            familyHockey,
            R.drawable.ic_sport_hockey_id2_s16,
            R.drawable.ic_sport_hockey_id2_s20,
            R.drawable.ic_sport_hockey_id2_s36,
            R.drawable.ic_sport_hockey_id2_s52,
            R.drawable.ic_sport_hockey_id2_s124
        ),
        11628 to DisciplineInfo(
            familyHockey,
            R.drawable.ic_sport_roller_hockey_id11628_s16,
            R.drawable.ic_sport_roller_hockey_id11628_s20,
            R.drawable.ic_sport_roller_hockey_id11628_s36,
            R.drawable.ic_sport_roller_hockey_id11628_s52,
            R.drawable.ic_sport_roller_hockey_id11628_s124
        ),
        10 to DisciplineInfo(
            familyHockey,
            R.drawable.ic_sport_figure_skating_id10_s16,
            R.drawable.ic_sport_figure_skating_id10_s20,
            R.drawable.ic_sport_figure_skating_id10_s36,
            R.drawable.ic_sport_figure_skating_id10_s52,
            R.drawable.ic_sport_figure_skating_id10_s124
        ),
        45989 to DisciplineInfo(
            familyHockey,
            R.drawable.ic_sport_figure_skating_id10_s16,
            R.drawable.ic_sport_figure_skating_id10_s20,
            R.drawable.ic_sport_figure_skating_id10_s36,
            R.drawable.ic_sport_figure_skating_id10_s52,
            R.drawable.ic_sport_figure_skating_id10_s124
        ),
        10 to DisciplineInfo(
            familyHockey,
            R.drawable.ic_sport_hockey_with_ball_id10_s16,
            R.drawable.ic_sport_hockey_with_ball_id10_s20,
            R.drawable.ic_sport_hockey_with_ball_id10_s36,
            R.drawable.ic_sport_hockey_with_ball_id10_s52,
            R.drawable.ic_sport_hockey_with_ball_id10_s124
        ),


        11636 to DisciplineInfo(
            familyBasketball,
            R.drawable.ic_sport_softball_id11636_s16,
            R.drawable.ic_sport_softball_id11636_s20,
            R.drawable.ic_sport_softball_id11636_s36,
            R.drawable.ic_sport_softball_id11636_s52,
            R.drawable.ic_sport_softball_id11636_s124
        ),
        3 to DisciplineInfo(
            familyBasketball,
            R.drawable.ic_sport_basketball_id3_s16,
            R.drawable.ic_sport_basketball_id3_s20,
            R.drawable.ic_sport_basketball_id3_s36,
            R.drawable.ic_sport_basketball_id3_s52,
            R.drawable.ic_sport_basketball_id3_s124
        ),
        47041 to DisciplineInfo(
            familyBasketball,
            R.drawable.ic_sport_basketball_3x3_id47041_s16,
            R.drawable.ic_sport_basketball_3x3_id47041_s20,
            R.drawable.ic_sport_basketball_3x3_id47041_s36,
            R.drawable.ic_sport_basketball_3x3_id47041_s52,
            R.drawable.ic_sport_basketball_3x3_id47041_s124
        ),
        43294 to DisciplineInfo(
            familyBasketball,
            R.drawable.ic_sport_basketball_3x3_id47041_s16,
            R.drawable.ic_sport_basketball_3x3_id47041_s20,
            R.drawable.ic_sport_basketball_3x3_id47041_s36,
            R.drawable.ic_sport_basketball_3x3_id47041_s52,
            R.drawable.ic_sport_basketball_3x3_id47041_s124
        ),


        8 to DisciplineInfo(
            familyVolleyball,
            R.drawable.ic_sport_handball_id8_s16,
            R.drawable.ic_sport_handball_id8_s20,
            R.drawable.ic_sport_handball_id8_s36,
            R.drawable.ic_sport_handball_id8_s52,
            R.drawable.ic_sport_handball_id8_s124
        ),
        37146 to DisciplineInfo(
            familyVolleyball,
            R.drawable.ic_sport_sepak_takraw_id37146_s16,
            R.drawable.ic_sport_sepak_takraw_id37146_s20,
            R.drawable.ic_sport_sepak_takraw_id37146_s36,
            R.drawable.ic_sport_sepak_takraw_id37146_s52,
            R.drawable.ic_sport_sepak_takraw_id37146_s124
        ),
        9 to DisciplineInfo(
            familyVolleyball,
            R.drawable.ic_sport_volleyball_id9_s16,
            R.drawable.ic_sport_volleyball_id9_s20,
            R.drawable.ic_sport_volleyball_id9_s36,
            R.drawable.ic_sport_volleyball_id9_s52,
            R.drawable.ic_sport_volleyball_id9_s124
        ),


        1891 to DisciplineInfo(
            familyRacing,
            R.drawable.ic_sport_cycling_id1891_s16,
            R.drawable.ic_sport_cycling_id1891_s20,
            R.drawable.ic_sport_cycling_id1891_s36,
            R.drawable.ic_sport_cycling_id1891_s52,
            R.drawable.ic_sport_cycling_id1891_s124
        ),
        7 to DisciplineInfo(
            familyRacing,
            R.drawable.ic_sport_car_racing_id7_s16,
            R.drawable.ic_sport_car_racing_id7_s20,
            R.drawable.ic_sport_car_racing_id7_s36,
            R.drawable.ic_sport_car_racing_id7_s52,
            R.drawable.ic_sport_car_racing_id7_s124
        ),
        52042 to DisciplineInfo(
            familyRacing,
            R.drawable.ic_sport_dog_racing_id52042_s16,
            R.drawable.ic_sport_dog_racing_id52042_s20,
            R.drawable.ic_sport_dog_racing_id52042_s36,
            R.drawable.ic_sport_dog_racing_id52042_s52,
            R.drawable.ic_sport_dog_racing_id52042_s124
        ),
        52041 to DisciplineInfo(
            familyRacing,
            R.drawable.ic_sport_horse_racing_id52041_s16,
            R.drawable.ic_sport_horse_racing_id52041_s20,
            R.drawable.ic_sport_horse_racing_id52041_s36,
            R.drawable.ic_sport_horse_racing_id52041_s52,
            R.drawable.ic_sport_horse_racing_id52041_s124
        ),


        11625 to DisciplineInfo(
            familySand,
            R.drawable.ic_sport_beach_football_id11625_s16,
            R.drawable.ic_sport_beach_football_id11625_s20,
            R.drawable.ic_sport_beach_football_id11625_s36,
            R.drawable.ic_sport_beach_football_id11625_s52,
            R.drawable.ic_sport_beach_football_id11625_s124
        ),
        11624 to DisciplineInfo(
            familySand,
            R.drawable.ic_sport_beach_volleyball_id11624_s16,
            R.drawable.ic_sport_beach_volleyball_id11624_s20,
            R.drawable.ic_sport_beach_volleyball_id11624_s36,
            R.drawable.ic_sport_beach_volleyball_id11624_s52,
            R.drawable.ic_sport_beach_volleyball_id11624_s124
        ),


        17590 to DisciplineInfo(
            familyTennis,
            R.drawable.ic_sport_poodle_tennis_id17590_s16,
            R.drawable.ic_sport_poodle_tennis_id17590_s20,
            R.drawable.ic_sport_poodle_tennis_id17590_s36,
            R.drawable.ic_sport_poodle_tennis_id17590_s52,
            R.drawable.ic_sport_poodle_tennis_id17590_s124
        ),
        17355 to DisciplineInfo(
            familyTennis,
            R.drawable.ic_sport_squash_id17355_s16,
            R.drawable.ic_sport_squash_id17355_s20,
            R.drawable.ic_sport_squash_id17355_s36,
            R.drawable.ic_sport_squash_id17355_s52,
            R.drawable.ic_sport_squash_id17355_s124
        ),
        15396 to DisciplineInfo(
            familyTennis,
            R.drawable.ic_sport_netball_id15396_s16,
            R.drawable.ic_sport_netball_id15396_s20,
            R.drawable.ic_sport_netball_id15396_s36,
            R.drawable.ic_sport_netball_id15396_s52,
            R.drawable.ic_sport_netball_id15396_s124
        ),
        11627 to DisciplineInfo(
            familyTennis,
            R.drawable.ic_sport_floorball_id11627_s16,
            R.drawable.ic_sport_floorball_id11627_s20,
            R.drawable.ic_sport_floorball_id11627_s36,
            R.drawable.ic_sport_floorball_id11627_s52,
            R.drawable.ic_sport_floorball_id11627_s124
        ),
        4 to DisciplineInfo(
            familyTennis,
            R.drawable.ic_sport_tennis_id4_s16,
            R.drawable.ic_sport_tennis_id4_s20,
            R.drawable.ic_sport_tennis_id4_s36,
            R.drawable.ic_sport_tennis_id4_s52,
            R.drawable.ic_sport_tennis_id4_s124

        ),


        54560 to DisciplineInfo(
            familyFights,
            R.drawable.ic_sport_sumo_id54560_s16,
            R.drawable.ic_sport_sumo_id54560_s20,
            R.drawable.ic_sport_sumo_id54560_s36,
            R.drawable.ic_sport_sumo_id54560_s52,
            R.drawable.ic_sport_sumo_id54560_s124
        ),
        37145 to DisciplineInfo(
            familyFights,
            R.drawable.ic_sport_fights_id37145_s16,
            R.drawable.ic_sport_fights_id37145_s20,
            R.drawable.ic_sport_fights_id37145_s36,
            R.drawable.ic_sport_fights_id37145_s52,
            R.drawable.ic_sport_fights_id37145_s124
        ),
        1436 to DisciplineInfo(
            familyFights,
            R.drawable.ic_sport_box_id1436_s16,
            R.drawable.ic_sport_box_id1436_s20,
            R.drawable.ic_sport_box_id1436_s36,
            R.drawable.ic_sport_box_id1436_s52,
            R.drawable.ic_sport_box_id1436_s124
        ),


        11 to DisciplineInfo(
            familySnow,
            R.drawable.ic_sport_winter_views_id11_s16,
            R.drawable.ic_sport_winter_views_id11_s20,
            R.drawable.ic_sport_winter_views_id11_s36,
            R.drawable.ic_sport_winter_views_id11_s52,
            R.drawable.ic_sport_winter_views_id11_s124
        ),
        1219 to DisciplineInfo(
            familySnow,
            R.drawable.ic_sport_water_polo_id1219_s16,
            R.drawable.ic_sport_water_polo_id1219_s20,
            R.drawable.ic_sport_water_polo_id1219_s36,
            R.drawable.ic_sport_water_polo_id1219_s52,
            R.drawable.ic_sport_water_polo_id1219_s124
        ),
        1440 to DisciplineInfo(
            familySnow,
            R.drawable.ic_sport_skiing_id1441_s16,
            R.drawable.ic_sport_skiing_id1441_s20,
            R.drawable.ic_sport_skiing_id1441_s36,
            R.drawable.ic_sport_skiing_id1441_s52,
            R.drawable.ic_sport_skiing_id1441_s124
        ),
        1441 to DisciplineInfo(
            familySnow,
            R.drawable.ic_sport_skiing_id1441_s16,
            R.drawable.ic_sport_skiing_id1441_s20,
            R.drawable.ic_sport_skiing_id1441_s36,
            R.drawable.ic_sport_skiing_id1441_s52,
            R.drawable.ic_sport_skiing_id1441_s124
        ),
        1433 to DisciplineInfo(
            familySnow,
            R.drawable.ic_sport_curling_id1433_s16,
            R.drawable.ic_sport_curling_id1433_s20,
            R.drawable.ic_sport_curling_id1433_s36,
            R.drawable.ic_sport_curling_id1433_s52,
            R.drawable.ic_sport_curling_id1433_s124
        ),
        1442 to DisciplineInfo(
            familySnow,
            R.drawable.ic_sport_biathlon_id1442_s16,
            R.drawable.ic_sport_biathlon_id1442_s20,
            R.drawable.ic_sport_biathlon_id1442_s36,
            R.drawable.ic_sport_biathlon_id1442_s52,
            R.drawable.ic_sport_biathlon_id1442_s124
        ),

        38318 to DisciplineInfo(
            familyBilliard,
            R.drawable.ic_sport_poker_id38318_s16,
            R.drawable.ic_sport_poker_id38318_s20,
            R.drawable.ic_sport_poker_id38318_s36,
            R.drawable.ic_sport_poker_id38318_s52,
            R.drawable.ic_sport_poker_id38318_s124
        ),
        11632 to DisciplineInfo(
            familyBilliard,
            R.drawable.ic_sport_darts_id11632_s16,
            R.drawable.ic_sport_darts_id11632_s20,
            R.drawable.ic_sport_darts_id11632_s36,
            R.drawable.ic_sport_darts_id11632_s52,
            R.drawable.ic_sport_darts_id11632_s124
        ),
        11630 to DisciplineInfo(
            familyBilliard,
            R.drawable.ic_sport_badminton_id11630_s16,
            R.drawable.ic_sport_badminton_id11630_s20,
            R.drawable.ic_sport_badminton_id11630_s36,
            R.drawable.ic_sport_badminton_id11630_s52,
            R.drawable.ic_sport_badminton_id11630_s124
        ),
        1429 to DisciplineInfo(
            familyBilliard,
            R.drawable.ic_sport_billiards_id1429_s16,
            R.drawable.ic_sport_billiards_id1429_s20,
            R.drawable.ic_sport_billiards_id1429_s36,
            R.drawable.ic_sport_billiards_id1429_s52,
            R.drawable.ic_sport_billiards_id1429_s124
        ),
        3088 to DisciplineInfo(
            familyBilliard,
            R.drawable.ic_sport_table_tennis_id3088_s16,
            R.drawable.ic_sport_table_tennis_id3088_s20,
            R.drawable.ic_sport_table_tennis_id3088_s36,
            R.drawable.ic_sport_table_tennis_id3088_s52,
            R.drawable.ic_sport_table_tennis_id3088_s124
        ),

        29086 to DisciplineInfo(
            familyCybersport,
            R.drawable.ic_sport_cybersport_id29086_s16,
            R.drawable.ic_sport_cybersport_id29086_s20,
            R.drawable.ic_sport_cybersport_id29086_s36,
            R.drawable.ic_sport_cybersport_id29086_s52,
            R.drawable.ic_sport_cybersport_id29086_s124
        ),
        44943 to DisciplineInfo(
            familyCybersport,
            R.drawable.ic_sport_rocket_league_id44943_s16,
            R.drawable.ic_sport_rocket_league_id44943_s20,
            R.drawable.ic_sport_rocket_league_id44943_s36,
            R.drawable.ic_sport_rocket_league_id44943_s52,
            R.drawable.ic_sport_rocket_league_id44943_s124
        ),


        19936 to DisciplineInfo(
            familyCybersimulator,
            R.drawable.ic_sport_sport_simulator_id19936_s16,
            R.drawable.ic_sport_sport_simulator_id19936_s20,
            R.drawable.ic_sport_sport_simulator_id19936_s36,
            R.drawable.ic_sport_sport_simulator_id19936_s52,
            R.drawable.ic_sport_sport_simulator_id19936_s124
        ),
        40480 to DisciplineInfo(
            familyCybersimulator,
            R.drawable.ic_sport_cyberhockey_id40480_s16,
            R.drawable.ic_sport_cyberhockey_id40480_s20,
            R.drawable.ic_sport_cyberhockey_id40480_s36,
            R.drawable.ic_sport_cyberhockey_id40480_s52,
            R.drawable.ic_sport_cyberhockey_id40480_s124
        ),
        49480 to DisciplineInfo(
            familyCybersimulator,
            R.drawable.ic_sport_cyberhockey_id40480_s16,
            R.drawable.ic_sport_cyberhockey_id40480_s20,
            R.drawable.ic_sport_cyberhockey_id40480_s36,
            R.drawable.ic_sport_cyberhockey_id40480_s52,
            R.drawable.ic_sport_cyberhockey_id40480_s124
        ),
        45827 to DisciplineInfo(
            familyCybersimulator,
            R.drawable.ic_sport_cybertennis_id45827_s16,
            R.drawable.ic_sport_cybertennis_id45827_s20,
            R.drawable.ic_sport_cybertennis_id45827_s36,
            R.drawable.ic_sport_cybertennis_id45827_s52,
            R.drawable.ic_sport_cybertennis_id45827_s124
        ),
        40479 to DisciplineInfo(
            familyCybersimulator,
            R.drawable.ic_sport_cyberfootball_id40479_s16,
            R.drawable.ic_sport_cyberfootball_id40479_s20,
            R.drawable.ic_sport_cyberfootball_id40479_s36,
            R.drawable.ic_sport_cyberfootball_id40479_s52,
            R.drawable.ic_sport_cyberfootball_id40479_s124
        ),
        40481 to DisciplineInfo(
            familyCybersimulator,
            R.drawable.ic_sport_cyberbasketball_id40481_s16,
            R.drawable.ic_sport_cyberbasketball_id40481_s20,
            R.drawable.ic_sport_cyberbasketball_id40481_s36,
            R.drawable.ic_sport_cyberbasketball_id40481_s52,
            R.drawable.ic_sport_cyberbasketball_id40481_s124
        ),


        62938 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_weightlifting_id62938_s16,
            R.drawable.ic_sport_weightlifting_id62938_s20,
            R.drawable.ic_sport_weightlifting_id62938_s36,
            R.drawable.ic_sport_weightlifting_id62938_s52,
            R.drawable.ic_sport_weightlifting_id62938_s124
        ),
        62937 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_swimming_id62937_s16,
            R.drawable.ic_sport_swimming_id62937_s20,
            R.drawable.ic_sport_swimming_id62937_s36,
            R.drawable.ic_sport_swimming_id62937_s52,
            R.drawable.ic_sport_swimming_id62937_s124
        ),
        1437 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_chess_id1437_s16,
            R.drawable.ic_sport_chess_id1437_s20,
            R.drawable.ic_sport_chess_id1437_s36,
            R.drawable.ic_sport_chess_id1437_s52,
            R.drawable.ic_sport_chess_id1437_s124
        ),
        41963 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_lottery_id41963_s16,
            R.drawable.ic_sport_lottery_id41963_s20,
            R.drawable.ic_sport_lottery_id41963_s36,
            R.drawable.ic_sport_lottery_id41963_s52,
            R.drawable.ic_sport_lottery_id41963_s124
        ),
        17629 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_finance_id17629_s16,
            R.drawable.ic_sport_finance_id17629_s20,
            R.drawable.ic_sport_finance_id17629_s36,
            R.drawable.ic_sport_finance_id17629_s52,
            R.drawable.ic_sport_finance_id17629_s124
        ),
        45949 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_sport_2_id45949_s16,
            R.drawable.ic_sport_sport_2_id45949_s20,
            R.drawable.ic_sport_sport_2_id45949_s36,
            R.drawable.ic_sport_sport_2_id45949_s52,
            R.drawable.ic_sport_sport_2_id45949_s124
        ),
        DEFAULT_SPORT_ID to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_sport_id1903_s16,
            R.drawable.ic_sport_sport_id1903_s20,
            R.drawable.ic_sport_sport_id1903_s36,
            R.drawable.ic_sport_sport_id1903_s52,
            R.drawable.ic_sport_sport_id1903_s124
        ),
        1438 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_athletics_id1438_s16,
            R.drawable.ic_sport_athletics_id1438_s20,
            R.drawable.ic_sport_athletics_id1438_s36,
            R.drawable.ic_sport_athletics_id1438_s52,
            R.drawable.ic_sport_athletics_id1438_s124
        ),
        11637 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_bowling_id11637_s16,
            R.drawable.ic_sport_bowling_id11637_s20,
            R.drawable.ic_sport_bowling_id11637_s36,
            R.drawable.ic_sport_bowling_id11637_s52,
            R.drawable.ic_sport_bowling_id11637_s124
        ),
        1434 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_footzal_id1434_s16,
            R.drawable.ic_sport_footzal_id1434_s20,
            R.drawable.ic_sport_footzal_id1434_s36,
            R.drawable.ic_sport_footzal_id1434_s52,
            R.drawable.ic_sport_footzal_id1434_s124
        ),
        1435 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_default_id1435_s16,
            R.drawable.ic_sport_default_id1435_s20,
            R.drawable.ic_sport_default_id1435_s36,
            R.drawable.ic_sport_default_id1435_s52,
            R.drawable.ic_sport_default_id1435_s124
        ),
        61504 to DisciplineInfo(
            familyDefault,
            R.drawable.ic_sport_tramplin_id1435_s16,
            R.drawable.ic_sport_tramplin_id1435_s20,
            R.drawable.ic_sport_tramplin_id1435_s36,
            R.drawable.ic_sport_tramplin_id1435_s52,
            R.drawable.ic_sport_tramplin_id1435_s124
        ),
        93659 to DisciplineInfo(
            familyFights,
            R.drawable.ic_sport_kabaddi_id93659_s16,
            R.drawable.ic_sport_kabaddi_id93659_s20,
            R.drawable.ic_sport_kabaddi_id93659_s36,
            R.drawable.ic_sport_kabaddi_id93659_s52,
            R.drawable.ic_sport_kabaddi_id93659_s124
        )
    )

    /**
     * Returned for null and for every id not in disciplineInfos. It has the same family and the
     * same 45949 drawables as the 45949 entry but is a separate instance. It is declared after the
     * map, which is fine because it is read only inside disciplineInfo, after the object has
     * finished initializing.
     */
    private val defaultDisciplineInfo = DisciplineInfo(
        familyDefault,
        R.drawable.ic_sport_sport_2_id45949_s16,
        R.drawable.ic_sport_sport_2_id45949_s20,
        R.drawable.ic_sport_sport_2_id45949_s36,
        R.drawable.ic_sport_sport_2_id45949_s52,
        R.drawable.ic_sport_sport_2_id45949_s124
    )

}
