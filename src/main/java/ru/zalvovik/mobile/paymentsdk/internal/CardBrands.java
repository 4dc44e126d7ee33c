/*
 * Holds two read-only lookup tables joined through the drawable icon id: one maps a brand key to
 * its icon, the other maps an icon to a set of prefix strings. A brand reaches its prefixes in two
 * lookups; for example "visa" gives cp_ic_visa, which gives the set {"4"}.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import ru.zalvovik.mobile.paymentsdk.R;

/**
 * Словари, связывающие пиктограммы карт с наименованиями брендов и их диапазонами.
 */
public final class CardBrands {
    /**
     * Keys are case-sensitive, such as "masterCard". Both "mir" and "mirMaestro" map to the same
     * mir icon, so the values are not unique and the map cannot be inverted one-to-one.
     */
    public static final Map<String, Integer> iconByBrand = MapsKt.mapOf(TuplesKt.to("visa",
            Integer.valueOf(R.drawable.cp_ic_visa)),
            TuplesKt.to("masterCard", Integer.valueOf(R.drawable.cp_ic_mastercard)),
            TuplesKt.to("maestro", Integer.valueOf(R.drawable.cp_ic_maestro)),
            TuplesKt.to("mir", Integer.valueOf(R.drawable.cp_ic_mir)),
            TuplesKt.to("americanExpress", Integer.valueOf(R.drawable.cp_ic_americanexpress)),
            TuplesKt.to("dinersClub", Integer.valueOf(R.drawable.cp_ic_diners)),
            TuplesKt.to("mirMaestro", Integer.valueOf(R.drawable.cp_ic_mir)),
            TuplesKt.to("qiwi", Integer.valueOf(R.drawable.cp_ic_bank_qiwi)));
    /**
     * Only six icons have a prefix set here. Looking up the qiwi icon, which iconByBrand does
     * contain, returns null. Prefixes vary in length, from one character ("4", "2") to four
     * ("5018").
     */
    public static final Map<Integer, Set<String>> prefixesByIcon = MapsKt.mapOf(TuplesKt.to(Integer.valueOf(R.drawable.cp_ic_visa),
            SetsKt.setOf("4")), TuplesKt.to(Integer.valueOf(R.drawable.cp_ic_mir), SetsKt.setOf("2")),
            TuplesKt.to(Integer.valueOf(R.drawable.cp_ic_mastercard),
            SetsKt.setOf(new String[]{"51", "52", "53", "54", "55"})),
            TuplesKt.to(Integer.valueOf(R.drawable.cp_ic_maestro),
            SetsKt.setOf(new String[]{"5018", "5020", "5038", "5893", "6304", "6759", "6761", "6762", "6763"})),
            TuplesKt.to(Integer.valueOf(R.drawable.cp_ic_americanexpress), SetsKt.setOf(new String[]{"34", "37"})),
            TuplesKt.to(Integer.valueOf(R.drawable.cp_ic_diners), SetsKt.setOf(new String[]{"36", "38"})));
}
