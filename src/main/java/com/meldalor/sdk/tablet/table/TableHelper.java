/*
 * Static helpers for catalog-driven naming. isMainQuote checks whether a factor belongs to a basic
 * catalog table, and formatName substitutes team names into templates. generateCartQuoteNames
 * builds a cart event caption and a cart quote caption for one factor and stores both on the
 * TableEntry. The pieces of each caption are chosen by bits of the catalog entry's flags and drawn
 * from the event, its root parent, and the catalog table's headers and captions. The %P
 * placeholder is never substituted here.
 */
package com.meldalor.sdk.tablet.table;

import android.text.TextUtils;
import android.util.Log;

import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.tablet.catalog.dto.Catalog;
import com.meldalor.sdk.tablet.catalog.dto.CatalogTable;
import com.meldalor.sdk.tablet.catalog.dto.RowCol;
import com.meldalor.sdk.tablet.catalog.model.JsCatalogEntry;
import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;

import java.util.ArrayList;
import java.util.List;

class TableHelper {
    /**
     * Lower-case yes/no words in English and Russian; a column header matching one of them gets a
     * "- " separator in the quote caption.
     */
    private static final List<String> yesNo = new ArrayList<>();
    static {
        yesNo.add("yes");
        yesNo.add("no");
        yesNo.add("да");
        yesNo.add("нет");
    }

    static boolean isMainQuote(Catalog catalog, int factorId) {
        CatalogTable catalogTable = catalog.getTableByFactorId(factorId);

        return catalogTable != null && catalogTable.isBasic();
    }

    /**
     * Replaces underscores with spaces, then replaces %1 and %2 with the team names where those
     * are non-null, e.g. "Win_%1" with team1 "Reds" gives "Win Reds"; a null name gives null.
     */
    static String formatName(String name, Event event) {
        if (name == null) {
            return null;
        }
        String s = name.replace("_", " ");
        if (event.getTeam1() != null) {
            s = s.replace("%1", event.getTeam1());
        }
        return event.getTeam2() != null ? s.replace("%2", event.getTeam2()) : s;
    }

    /**
     * Generate cart names with catalog
     */
    static TableEntry generateCartQuoteNames(Catalog catalog, TableEntry entry, Event event, JsCustomFactor factor, String langIso3) {
        // Any NullPointerException, such as one from a factor missing from the catalog, is logged,
        // and the entry is returned with whatever captions had already been set.
        try {
            boolean hasParameterInCaption = false;
            CatalogTable catalogTable = catalog.getTableByFactorId(factor.getF());
            JsCatalogEntry factorCatalogEntry = catalogTable.getEntry(factor.getF());
            RowCol rowCol = catalogTable.getLocation(factor.getF());
            StringBuilder cartEventName = new StringBuilder();
            int factorFlags = factorCatalogEntry.getFlags();
            String pointType = factor.getPt();

            // The event caption starts with the catalog entry's E text when bit 0x400 or 0x800 is
            // set.
            if ((factorFlags & 0x400) > 0 ||
                    (factorFlags & 0x800) > 0) {
                cartEventName.append(factorCatalogEntry.getE(langIso3));
                cartEventName.append(" ");
            }

            // leagueName
            if (!TextUtils.isEmpty(event.getName())) {
                // The league name is what remains of the event name after "team1 - team2" is
                // removed, e.g. "Cup Reds - Blues" leaves "Cup ".
                String leagueName = event.getName().replace(event.getTeam1() + " - " + event.getTeam2(), "");
                if (!TextUtils.isEmpty(leagueName)) {
                    cartEventName.append(leagueName).append(" ");
                }
            }

            if (!TextUtils.isEmpty(event.getTeam1()) || event.isTourStatistics()) {
                cartEventName.append(event.getTeam1());
                // A (%P) marker after a team sets hasParameterInCaption, which later stops a
                // second %P from being added to the quote caption.
                if ((factorFlags & 0x1000) > 0 && !TextUtils.isEmpty(pointType)) {
                    cartEventName.append(" (")
                            .append("%P")
                            .append(") ");
                    hasParameterInCaption = true;
                }
            }
            if (!TextUtils.isEmpty(event.getTeam2()) || event.isTourStatistics()) {
                cartEventName.append(" - ").append(event.getTeam2());
                if ((factorFlags & 0x2000) > 0 && !TextUtils.isEmpty(pointType)) {
                    cartEventName.append(" (")
                            .append("%P")
                            .append(") ");
                    hasParameterInCaption = true;
                }
            }
            if (event.isBetOnPlayer() || event.isPlayerStatistics()) {
                Event parentEvent = event.getParent();
                if (parentEvent != null) {
                    // Walks the parent chain up to the root event.
                    while (parentEvent.getParent() != null) {
                        // find basic event
                        parentEvent = parentEvent.getParent();
                    }
                    // Despite their names, these flags are true when the team differs from the
                    // root's team.
                    boolean equalNamesTeam1 = !TextUtils.equals(parentEvent.getTeam1(), event.getTeam1());
                    boolean equalNamesTeam2 = !TextUtils.equals(parentEvent.getTeam2(), event.getTeam2());
                    if (equalNamesTeam1 || equalNamesTeam2) {
                        // if team names not equals to parent event
                        // prepend the parent event's teams
                        cartEventName
                                .insert(0, " : ")
                                .insert(0, parentEvent.getTeam2())
                                .insert(0, " - ")
                                .insert(0, parentEvent.getTeam1());
                        if (!TextUtils.isEmpty(parentEvent.getName())) {
                            cartEventName.insert(0, parentEvent.getName() + " ");
                        }
                    }
                }
            }

            // rest
            StringBuilder cartQuoteName = new StringBuilder();
            if ((factorFlags & 0x8000) > 0 && !event.isBetOnPlayer()) {
                // A grid that is exactly two columns wide or one row high uses the table's caption
                // in langIso3 instead of the row 0 header.
                if (catalogTable.getRawTable().getGrid().get(0).size() != 2 && catalogTable.getRawTable().getGrid().size() != 1) {
                    String parameter = catalogTable.getRowHeader(0);
                    // A table without a row 0 header adds nothing here.
                    if (parameter != null) {
                        cartQuoteName
                                .append(formatName(parameter, event))
                                .append(" ");
                        if (parameter.contains("%P")) {
                            hasParameterInCaption = true;
                        }
                    }
                } else {
                    String caption = catalogTable.getRawTable().getName(langIso3);
                    cartQuoteName.append(caption);
                }
            }

            if ((factorFlags & 0x4000) > 0) {
                // Appends the row header of this factor's own row, located through rowCol.
                String rowHeader = catalogTable.getRowHeader(rowCol.getRow());
                cartQuoteName.append(formatName(rowHeader, event));
                if (rowHeader != null && rowHeader.contains("%P")) {
                    hasParameterInCaption = true;
                }
            }

            if ((factorFlags & 0x100) > 0) {
                if (event.getTeam1() != null && !cartQuoteName.toString().contains(event.getTeam1())) {
                    // Each team is inserted at index 0, so with both 0x100 and 0x200 set team2
                    // ends up before team1; a team already present in the caption is not added
                    // again.
                    cartQuoteName.insert(0, " ").insert(0, event.getTeam1());
                }
            }
            if ((factorFlags & 0x200) > 0) {
                if (event.getTeam2() != null && !cartQuoteName.toString().contains(event.getTeam2())) {
                    cartQuoteName.insert(0, " ").insert(0, event.getTeam2());
                }
            }

            if (cartQuoteName.length() > 0) {
                cartEventName
                        .append(": ")
                        .append(cartQuoteName.toString());
            }
            String cartEventNameString = cartEventName.toString();

            // An empty event caption falls back to the event's full name.
            if (cartEventNameString.length() == 0) {
                entry.setCartEventNameParametered(event.getFullName());
            } else {
                entry.setCartEventNameParametered(cartEventNameString);
            }

            // result
            cartQuoteName = new StringBuilder();
            if ((factorFlags & 0x8) > 0) {
                cartQuoteName.append(event.getTeam1()).append(" ");
            } else if ((factorFlags & 0x10) > 0) {
                cartQuoteName.append(event.getTeam2()).append(" ");
            }

            if ((factorFlags & 0x2) > 0) {
                cartQuoteName.append(formatName(catalogTable.getRowHeader(rowCol.getRow()), event)).append(" ");
            }

            if ((factorFlags & 0x80) > 0) {
                cartQuoteName.append(formatName(factorCatalogEntry.getB(langIso3), event)).append(" ");
            } else if ((factorFlags & 0x20) > 0 && (factorFlags & 0x40) > 0) {
                cartQuoteName.append("= ");
            } else if ((factorFlags & 0x20) > 0) {
                cartQuoteName.append("> ");
            } else if ((factorFlags & 0x40) > 0) {
                cartQuoteName.append("< ");
            } else if ((factorFlags & 0x1) > 0) {
                String columnHeader = catalogTable.getColumnHeader(rowCol.getCol());
                if (yesNo.contains(columnHeader.toLowerCase()) && cartQuoteName.length() > 0) {
                    cartQuoteName.append("-").append(" ");
                }
                cartQuoteName.append(formatName(columnHeader, event)).append(" ");
            } else {
                // When none of those bits is set, a two-column grid prefixes the row 0 header.
                if (catalogTable.getRawTable().getGrid().get(0).size() == 2) {
                    cartQuoteName.insert(0, catalogTable.getRowHeader(0) + " ");
                }
            }

            // %P is added at most once: it is skipped when the quote caption already contains it
            // (unless a comparison bit is set) or when the event caption already carries a
            // parameter.
            if ((factorFlags & 0x4) > 0 && pointType != null) {
                // check here for duplicated pointType: may happen
                if (!cartQuoteName.toString().contains("%P")
                        || (factorFlags & 0x20) > 0
                        || (factorFlags & 0x40) > 0) {
                    if (!hasParameterInCaption) {
                        cartQuoteName.append("%P");
                    }
                }
            }

            // For bets on players, bit 0x8000 prefixes the table caption to the quote caption,
            // whereas earlier it only applies to non-player bets.
            if ((factorFlags & 0x8000) > 0 && event.isBetOnPlayer()) {
                String caption = catalogTable.getRawTable().getName(langIso3);
                cartQuoteName.insert(0, caption + " ");
            }

            // An empty quote caption falls back to the header of the factor's column.
            if (cartQuoteName.length() == 0) {
                entry.setCartQuoteNameParametered(catalogTable.getColumnHeader(rowCol.getCol()));
            } else {
                entry.setCartQuoteNameParametered(cartQuoteName.toString());
            }

            // Both captions pass through formatName last, so %1 and %2 inside catalog headers are
            // resolved as well.
            entry.setCartEventNameParametered(formatName(entry.getCartEventNameParametered(), event));
            entry.setCartQuoteNameParametered(formatName(entry.getCartQuoteNameParametered(), event));
        } catch (NullPointerException e) {
            Log.e("Meldalor-Line", String.format("Null pointer with cart names for event %d", event.getId()), e);
        }
        return entry;
    }
}
