/*
 * Maps a numeric sport id to its display resources: five icon drawables, one for each supported
 * size, and a color family of dark, light, common and two team color resource ids. Every public
 * function goes through disciplineInfo. It looks the id up in the disciplineInfos map and falls
 * back to defaultDisciplineInfo when the id is null or has no entry, so callers always get a
 * result. The color functions either wrap the chosen family color in ColorVO.Resource or return
 * the raw resource id. The icon functions pick one of the five drawables by size. All lookup data
 * is built once when the object is initialized, in declaration order, so the family values are
 * declared before the map that refers to them.
 */
package com.meldalor.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.vo.ImageVO
import kotlin.annotation.AnnotationRetention

/**
 * Holds the lookup tables as private properties. They are all initialized together the first time
 * the object is touched, before any of its functions runs, and nothing in the object writes to
 * them afterwards.
 */
object DisciplineUtils {

    /**
     * Icon sizes that icon understands. Each constant selects one DisciplineInfo field, matching
     * the _s16 … _s124 suffix of the drawable names.
     */
    const val ICON_16 = 16
    const val ICON_20 = 20
    /**
     * The 36 size is also the fallback for any unrecognised size value in icon, and it is the only
     * size iconResId returns.
     */
    const val ICON_36 = 36
    const val ICON_52 = 52
    /**
     * Largest size; it selects icon124, the last constructor argument of every DisciplineInfo
     * entry.
     */
    const val ICON_124 = 124

    /**
     * This constraint is checked by lint only. SOURCE retention drops the annotation at compile
     * time, so nothing checks the value at runtime, and icon needs its else branch for numbers
     * outside this set.
     */
    @IntDef(ICON_16, ICON_20, ICON_36, ICON_52, ICON_124)
    @Retention(AnnotationRetention.SOURCE)
    annotation class IconSize

    /**
     * Light color of the sport's family, wrapped as a ColorVO resource. It is the same id
     * bgColorsResId returns unwrapped. For sportId 4 this is color_family_tennis_light; for null
     * or an unmapped id it is color_family_default_light.
     */
    fun lightColor(sportId: Int?): ColorVO =
        ColorVO.Resource(disciplineInfo(sportId).family.lightColor)

    /**
     * Common color of the family, wrapped; mainColorsResId gives the same id as a plain Int. Ids
     * in one family, such as 3 and 47041 in the basketball family, get identical colors even
     * though their icons differ.
     */
    fun commonColor(sportId: Int?): ColorVO =
        ColorVO.Resource(disciplineInfo(sportId).family.commonColor)

    /**
     * First team color of the family. defaultKitColors returns the same id in its team1 field.
     */
    fun team1Color(sportId: Int?): ColorVO =
        ColorVO.Resource(disciplineInfo(sportId).family.team1Color)

    /**
     * Second team color, paired with team1Color for the two sides of a match. defaultKitColors
     * puts the same id in team2.
     */
    fun team2Color(sportId: Int?): ColorVO =
        ColorVO.Resource(disciplineInfo(sportId).family.team2Color)

    /**
     * Builds an image resource for the sport at the requested size and passes tint through
     * unchanged, so it is null when the caller gives none. For example, icon(1, ICON_52) resolves
     * the football entry and returns ic_sport_football_id1_s52, while icon(99999, ICON_20) finds
     * no entry and returns the s20 drawable of defaultDisciplineInfo.
     */
    fun icon(sportId: Int?, @IconSize iconSize: Int, tint: ColorVO? = null): ImageVO.Resource {
        // run makes the resolved DisciplineInfo the receiver, so the branches can name its icon
        // fields directly, and the value of the when becomes the block's result.
        val icon = disciplineInfo(sportId).run {
            // This is an exact match on the five constants. Any other integer, for example 24 or
            // 0, reaches the else branch and gets icon36, the same drawable iconResId returns for
            // that sport.
            when (iconSize) {
                ICON_16 -> icon16
                ICON_20 -> icon20
                ICON_36 -> icon36
                ICON_52 -> icon52
                ICON_124 -> icon124
                else -> icon36
            }
        }
        // A new ImageVO.Resource is created on every call. It carries a drawable resource id, not
        // a loaded drawable.
        return ImageVO.Resource(icon, tint)
    }

    /**
     * The sport's 36 dp icon; a null or unknown sportId gets the default one.
     */
    @DrawableRes
    fun iconResId(sportId: Int?): Int = disciplineInfo(sportId).icon36

    /**
     * The sport family's main (common) color resource.
     */
    @ColorRes
    fun mainColorsResId(sportId: Int?): Int = disciplineInfo(sportId).family.commonColor

    /**
     * The sport family's background (light) color resource.
     */
    @ColorRes
    fun bgColorsResId(sportId: Int?): Int = disciplineInfo(sportId).family.lightColor

    /**
     * The team colors of the sport's family, used where a match gives no kit colors.
     */
    fun defaultKitColors(sportId: Int?): KitColors =
        disciplineInfo(sportId).family.let { KitColors(it.team1Color, it.team2Color) }

    /**
     * Pair of team color resource ids, filled from a family's team1Color and team2Color. This is a
     * plain class, not a data class, so two instances holding the same ids are not equal under ==
     * and have no generated copy or component functions.
     */
    class KitColors(@ColorRes val team1: Int, @ColorRes val team2: Int)

    /**
     * The single lookup every public function uses. A null key, like any id with no entry, finds
     * nothing in the map, and the elvis operator then returns defaultDisciplineInfo, so the result
     * is never null. For example, 1433 returns the curling entry in the snow family, and 0 returns
     * the default entry.
     */
    private fun disciplineInfo(sportId: Int?): DisciplineInfo =
        disciplineInfos[sportId] ?: defaultDisciplineInfo

    /**
     * One map entry: the color family shared by related sports, plus five drawable resource ids in
     * the order 16, 20, 36, 52, 124, matching the ICON_ constants. All five are plain Ints, so the
     * constructor cannot catch swapped arguments. As a data class, entries with equal fields
     * compare equal; because they share the familyDefault instance, the 45949 entry equals
     * defaultDisciplineInfo.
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
     * Five color resource ids shared by every sport in one family, in the order dark, light,
     * common, team 1, team 2. Each family value below passes its colors in that order. All are
     * Ints, so a swapped argument would compile and silently swap the colors. Equality is by
     * instance, because this is not a data class.
     */
    private class DisciplineFamily(
        @ColorRes val darkColor: Int,
        @ColorRes val lightColor: Int,
        @ColorRes val commonColor: Int,
        @ColorRes val team1Color: Int,
        @ColorRes val team2Color: Int
    )

    /**
     * The family values are built before disciplineInfos because object property initializers run
     * top to bottom and the map stores references to these instances. Many entries share one
     * instance, so they always show identical colors. The football family is used by id 1 only.
     */
    private val familyFootball = DisciplineFamily(
        R.color.color_family_football_dark,
        R.color.color_family_football_light,
        R.color.color_family_football_common,
        R.color.color_family_football_team_1,
        R.color.color_family_football_team_2
    )
    /**
     * Grass family, shared by the field sports in the map: rugby, baseball, bowls, croquet, golf,
     * cricket, lacrosse, field hockey, Gaelic, Australian and American football.
     */
    private val familyGrass = DisciplineFamily(
        R.color.color_family_grass_dark,
        R.color.color_family_grass_light,
        R.color.color_family_grass_common,
        R.color.color_family_grass_team_1,
        R.color.color_family_grass_team_2
    )
    /**
     * Hockey family, used by ice and roller hockey and also by the skating and hockey-with-ball
     * entries, so those show hockey colors.
     */
    private val familyHockey = DisciplineFamily(
        R.color.color_family_hockey_dark,
        R.color.color_family_hockey_light,
        R.color.color_family_hockey_common,
        R.color.color_family_hockey_team_1,
        R.color.color_family_hockey_team_2
    )
    /**
     * Basketball family, used by basketball, basketball 3x3 and the softball entry.
     */
    private val familyBasketball = DisciplineFamily(
        R.color.color_family_basketball_dark,
        R.color.color_family_basketball_light,
        R.color.color_family_basketball_common,
        R.color.color_family_basketball_team_1,
        R.color.color_family_basketball_team_2
    )
    /**
     * Volleyball family, used by volleyball, handball and sepak takraw.
     */
    private val familyVolleyball = DisciplineFamily(
        R.color.color_family_volleyball_dark,
        R.color.color_family_volleyball_light,
        R.color.color_family_volleyball_common,
        R.color.color_family_volleyball_team_1,
        R.color.color_family_volleyball_team_2
    )
    /**
     * Racing family, used by the car, dog and horse racing entries.
     */
    private val familyRacing = DisciplineFamily(
        R.color.color_family_racing_dark,
        R.color.color_family_racing_light,
        R.color.color_family_racing_common,
        R.color.color_family_racing_team_1,
        R.color.color_family_racing_team_2
    )
    /**
     * Sand family, used only by the beach football and beach volleyball entries.
     */
    private val familySand = DisciplineFamily(
        R.color.color_family_sand_dark,
        R.color.color_family_sand_light,
        R.color.color_family_sand_common,
        R.color.color_family_sand_team_1,
        R.color.color_family_sand_team_2
    )
    /**
     * Tennis family, used by tennis, squash, netball, floorball and the poodle tennis entry.
     */
    private val familyTennis = DisciplineFamily(
        R.color.color_family_tennis_dark,
        R.color.color_family_tennis_light,
        R.color.color_family_tennis_common,
        R.color.color_family_tennis_team_1,
        R.color.color_family_tennis_team_2
    )
    /**
     * Fights family, used by the boxing, sumo and general fights entries.
     */
    private val familyFights = DisciplineFamily(
        R.color.color_family_fights_dark,
        R.color.color_family_fights_light,
        R.color.color_family_fights_common,
        R.color.color_family_fights_team_1,
        R.color.color_family_fights_team_2
    )
    /**
     * Snow family, used by the winter, skiing, curling and biathlon entries and also by water
     * polo.
     */
    private val familySnow = DisciplineFamily(
        R.color.color_family_snow_dark,
        R.color.color_family_snow_light,
        R.color.color_family_snow_common,
        R.color.color_family_snow_team_1,
        R.color.color_family_snow_team_2
    )
    /**
     * Billiard family, used by billiards and by the poker, darts, badminton and table tennis
     * entries.
     */
    private val familyBilliard = DisciplineFamily(
        R.color.color_family_billiard_dark,
        R.color.color_family_billiard_light,
        R.color.color_family_billiard_common,
        R.color.color_family_billiard_team_1,
        R.color.color_family_billiard_team_2
    )
    /**
     * Cybersport family, used by the general cybersport entry and the rocket league entry.
     */
    private val familyCybersport = DisciplineFamily(
        R.color.color_family_cybersport_dark,
        R.color.color_family_cybersport_light,
        R.color.color_family_cybersport_common,
        R.color.color_family_cybersport_team_1,
        R.color.color_family_cybersport_team_2
    )
    /**
     * Cybersimulator family, used by the sport simulator entry and the cyber hockey, tennis,
     * football and basketball entries.
     */
    private val familyCybersimulator = DisciplineFamily(
        R.color.color_family_cybersimulator_dark,
        R.color.color_family_cybersimulator_light,
        R.color.color_family_cybersimulator_common,
        R.color.color_family_cybersimulator_team_1,
        R.color.color_family_cybersimulator_team_2
    )
    /**
     * Default family, used by defaultDisciplineInfo and by several mapped ids such as chess,
     * lottery and finance. Those ids get the same colors as an unknown id but keep their own
     * icons.
     */
    private val familyDefault = DisciplineFamily(
        R.color.color_family_default_dark,
        R.color.color_family_default_light,
        R.color.color_family_default_common,
        R.color.color_family_default_team_1,
        R.color.color_family_default_team_2
    )

    /**
     * Table from sport id to display entry, built once when the object is initialized. Every id is
     * listed explicitly, with no range matching, so an id not added here resolves to
     * defaultDisciplineInfo. Several keys reuse another id's drawables while keeping their own
     * entry: 11634 shows the cricket icons of 6596, 1440 shows the skiing icons of 1441, and 49480
     * shows the cyber hockey icons of 40480. The map is a mutable HashMap, but it is private and
     * nothing here writes to it.
     */
    private val disciplineInfos = hashMapOf(
        1 to DisciplineInfo(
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
        2 to DisciplineInfo(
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
        1903 to DisciplineInfo(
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
        )
    )

    /**
     * Fallback for null or unmapped ids: default family colors with the sport_2 icons, the same
     * values as the 45949 entry. It is declared after the map, but that order does not affect
     * lookups, since disciplineInfo only reads it when called, after every property of the object
     * has been initialized.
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
