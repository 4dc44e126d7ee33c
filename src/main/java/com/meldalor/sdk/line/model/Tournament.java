/*
 * Describes a tournament within a sport discipline, either parsed by Gson or built from a pair of
 * JsSport entries, and holds its events in a map keyed by integer. equals and hashCode use the
 * tournament id and the discipline id together, while compareTo orders by the sortOrder string
 * through GeneralUtils.
 */
package com.meldalor.sdk.line.model;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.tablet.line.response.JsSport;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class Tournament implements Serializable, Comparable<Tournament> {

    /**
     * The second argument is the discipline: each occurrence of its name followed by a dot is
     * removed from the tournament name, and the result is trimmed, so "Tennis. ATP Cup" under
     * "Tennis" becomes "ATP Cup".
     */
    public static Tournament fromJsSport(JsSport jsSport, JsSport jsSportDiscipline) {
        Tournament tournament = new Tournament();
        tournament.id = jsSport.getId();
        tournament.name = jsSport.getName().replace(jsSportDiscipline.getName() + ".", "").trim();
        tournament.disciplineId = jsSportDiscipline.getId();
        tournament.disciplineName = jsSportDiscipline.getName();
        tournament.sortOrder = jsSport.getSortOrder();
        return tournament;
    }

    private int id;
    private String name;

    @SerializedName("skId")
    private int disciplineId;

    @SerializedName("skName")
    private String disciplineName;

    private long time;

    /**
     * The TreeMap keeps keys in ascending order until sortEvents swaps in the map returned by
     * GeneralUtils.sortMapByValue.
     */
    private Map<Integer, Event> events = new TreeMap<>();

    private int rootEventsCount;

    private List<String> translations;
    private String sortOrder;

    public Tournament() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDisciplineId() {
        return disciplineId;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    /**
     * time is read as minutes; e.g. 5 gives 300000 milliseconds.
     */
    public long getMillisUntilFirstEvent() {
        return TimeUnit.MILLISECONDS.convert(time, TimeUnit.MINUTES);
    }

    public int getRootEventsCount() {
        return rootEventsCount;
    }

    public List<String> getTranslations() {
        return translations;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public Map<Integer, Event> getEvents() {
        return events;
    }

    public void sortEvents() {
        // An empty or null map is left as it is, without calling the sorting helper.
        if (events != null && events.size() > 0) {
            events = GeneralUtils.sortMapByValue(events);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tournament that = (Tournament) o;

        if (id != that.id) return false;
        return disciplineId == that.disciplineId;
    }

    /**
     * e.g. id 10 and discipline 2 give 31 * 10 + 2 = 312; this uses the same two fields as equals.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + disciplineId;
        return result;
    }

    @Override
    public int compareTo(Tournament tournament) {
        // A null argument counts as smaller, so this tournament sorts after it.
        if (tournament == null) return 1;
        return GeneralUtils.compareSortOrder(this.sortOrder, tournament.getSortOrder());
    }
}
