package com.meldalor.sdk.line.model;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.tablet.line.response.JsSport;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Модель дисциплины, так же является контейнером для
 * списка турниров ({@link Tournament})
 * <br>
 * Текущий состав полей класса:
 * <b>id : int</b> - идентификатор дисциплины
 * <b>name : String</b> - название дисциплины
 * <b>time : long</b> - время до первого доступного события (в минутах)
 * <b>sortOrder : String</b> - строковое представление порядка сортировки
 * <b>tournaments : Map <Integer, Tournament></b> - дочерия по отношению к клиенту сущность,
 * турнир-контейнер
 *
 */
public class Discipline implements Serializable, Comparable<Discipline> {

    private int id;
    private String name;
    private long time;
    private String sortOrder;
    private Map<Integer, Tournament> tournaments;
    private List<String> translations;

    public Discipline() {
        // A TreeMap keeps tournaments ordered by their integer key until sortTournaments reorders
        // them by value.
        this.tournaments = new TreeMap<>();
    }

    /**
     * Создает дисциплину {@link Discipline}, у которой
     * заполняются текущие поля класса на основании объекта {@link JsSport}
     * {@see JsSport}
     *
     * @param disc дисциплина пришедшая с сервера
     * @return входящий objects для дисциплины типа {@link Discipline}
     */
    public static Discipline fromJsSport(JsSport disc) {
        // Only id, name and sortOrder are copied; time and translations stay at their defaults of
        // 0 and null.
        Discipline d = new Discipline();
        d.id = disc.getId();
        d.name = disc.getName();
        d.sortOrder = disc.getSortOrder();

        return d;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getTranslations() {
        return translations;
    }

    /**
     * time is kept in minutes; 5 minutes becomes 300000 milliseconds.
     */
    public long getMillisUntilFirstEvent() {
        return TimeUnit.MILLISECONDS.convert(time, TimeUnit.MINUTES);
    }


    public String getSortOrder() {
        return sortOrder;
    }

    public Map<Integer, Tournament> getTournaments() {
        return tournaments;
    }


    /**
     * Replaces the map with the one returned by GeneralUtils.sortMapByValue; null or empty maps
     * are left as they are.
     */
    public void sortTournaments() {
        if (tournaments != null && tournaments.size() > 0) {
            tournaments = GeneralUtils.sortMapByValue(tournaments);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the id decides equality, so two disciplines with different names but the same id
        // are equal.
        if (o == null || getClass() != o.getClass()) return false;

        Discipline that = (Discipline) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int compareTo(Discipline other) {
        if (other == null) {
            return 1;
        }
        // Disciplines without a sortOrder sort after those that have one and count as equal to
        // each other, so this ordering can disagree with equals.
        return GeneralUtils.compareSortOrder(this.sortOrder, other.getSortOrder());
    }
}
