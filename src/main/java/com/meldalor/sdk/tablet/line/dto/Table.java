/*
 * Serializable quote table identified by its number, holding a name and a grid of entries in rows
 * then columns. A set of factor ids is captured from the grid whenever one is given to the
 * constructor or to setGrid, and that set answers isFactorExist. getAllFactors and toPrettyString
 * walk the current grid instead. Ordering, equality and hash all use the number only.
 */
package com.meldalor.sdk.tablet.line.dto;

import android.text.TextUtils;

import com.meldalor.sdk.tablet.line.response.JsCustomFactor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Таблица котировок
 */
public class Table implements Serializable, Comparable<Table> {

    public static final int NUM_MAIN = 1;
    public static final int NUM_HAND = 2;
    public static final int NUM_TOTAL = 4;

    private String name;
    private int num;

    /**
     * rows<br>
     * rows -> cols
     */
    private List<List<TableEntry>> grid;
    /**
     * Filled from the grid passed to the constructor or to setGrid.
     */
    private final Set<Integer> factors;

    private boolean isBuyTable = false;

    public Table(String name, int num, List<List<TableEntry>> grid) {
        this.name = name;
        this.num = num;
        this.grid = grid;
        factors = new HashSet<>();
        if (grid != null)
            initializeExistingFactors(grid);
    }

    /**
     * Leaves grid null; setGrid must be called before getAllFactors or toPrettyString.
     */
    public Table() {
        factors = new HashSet<>();
    }

    public List<List<TableEntry>> getGrid() {
        return grid;
    }

    /**
     * Replaces the known factors with those of the new grid.
     */
    public void setGrid(List<List<TableEntry>> grid) {
        this.grid = grid;
        factors.clear();
        initializeExistingFactors(grid);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Numbers 1, 2 and 4 mark the main, hand and total tables; any other number is not primary.
     */
    public boolean isPrimary() {
        return num == NUM_MAIN || num == NUM_HAND || num == NUM_TOTAL;
    }

    public boolean isBuyTable() {
        return isBuyTable;
    }

    public void setBuyTable(boolean buyTable) {
        isBuyTable = buyTable;
    }

    private void initializeExistingFactors(List<List<TableEntry>> grid) {
        for (List<TableEntry> row : grid)
            for (TableEntry tableEntry : row)
                factors.add(tableEntry.getFactorId());
    }

    /**
     * Checks the snapshot taken at the last grid assignment, so entries added to the grid list
     * afterwards are not seen.
     */
    public boolean isFactorExist(Integer factorId) {
        return factors.contains(factorId);
    }

    /**
     * Reads the current grid, keeping order and duplicates.
     */
    public List<JsCustomFactor> getAllFactors() {
        List<JsCustomFactor> factors = new ArrayList<>();
        for (List<TableEntry> rows : grid) {
            for (TableEntry entry : rows) {
                factors.add(entry.getFactor());
            }
        }

        return factors;
    }

    @Override
    public int compareTo(Table o) {
        if (o == null)
            return 1;

        // Negative when this table's number is lower; for example 3 against 5 gives -2. A null
        // argument sorts before this table.
        return this.num - o.num;
    }

    @Override
    public int hashCode() {
        return num;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Table && compareTo((Table) o) == 0;
    }

    public String toPrettyString() {
        // найдем ширину каждой колонки
        Map<Integer, Integer> mapWidths = new HashMap<>();

        for (List<TableEntry> g : grid) {
            for (int i = 0; i < g.size(); i++) {
                String c = g.get(i).toPrettyString();
                if (!TextUtils.isEmpty(c)) {
                    Integer w = mapWidths.get(i);
                    if (w == null || c.length() > w)
                        mapWidths.put(i, c.length());
                }
            }
        }

        // сумма колонок + разделители для ровной границы
        int colsWidth = mapWidths.values().size();
        // Worked example: widths 4 and 6 give 2 + 10 = 12. repeatString then emits 13 dashes,
        // which equals a row's length of three pipes plus 4 and 6 characters.
        for (int k : mapWidths.values())
            colsWidth += k;

        StringBuilder sb = new StringBuilder();
        sb.append('\n');
        sb.append(String.format(Locale.US, "%d. %s", num, name));
        sb.append('\n');

        sb.append(repeatString("-", colsWidth)).append('\n');

        for (List<TableEntry> row : grid) {
            List<String> cells = new ArrayList<>();

            for (int i = 0; i < row.size(); i++) {
                String cell = row.get(i).toPrettyString();
                // A column whose cells were all empty has no width entry and gets width 0.
                cell = padStringRight(cell, mapWidths.containsKey(i) ? mapWidths.get(i) : 0);
                cells.add(cell);
            }

            // Cells are joined with "|" and wrapped in outer pipes, giving one more pipe than
            // there are cells.
            sb.append(String.format("|%s|", TextUtils.join("|", cells))).append("\n");
        }

        sb.append(repeatString("-", colsWidth)).append('\n');

        return sb.toString();
    }

    /**
     * Appends spaces until s reaches length n. A longer string is returned unchanged, and null
     * becomes an empty string.
     */
    private static String padStringRight(String s, int n) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s);
        for (int i = 0; i < n - s.length(); i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Returns s repeated n + 1 times, because the builder starts with one copy before the loop
     * adds n more.
     */
    private static String repeatString(String s, int n) {
        StringBuilder sb = new StringBuilder(s);
        for (int i = 0; i < n; i++) {
            sb.append(s);
        }
        return sb.toString();
    }
}
