package com.meldalor.search.domain.repository;

import static org.junit.Assert.assertEquals;

import com.meldalor.search.domain.db.RecentSearchEntity;
import com.meldalor.search.domain.db.SearchDao;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The recent searches of the older search screen, kept in a table as Room keeps them: ids grow with each insert. */
public class SearchRecentRepositoryTest {

    private static class TableDao extends SearchDao {
        final List<RecentSearchEntity> rows = new ArrayList<>();
        long nextId = 1;

        @Override public Observable<List<RecentSearchEntity>> rxGetAllRecentSearches() { return Observable.never(); }
        @Override public List<RecentSearchEntity> getAllRecentSearches() { return new ArrayList<>(rows); }
        @Override public List<RecentSearchEntity> getLastRecentSearch() {
            return rows.isEmpty() ? Collections.emptyList() : Collections.singletonList(rows.get(rows.size() - 1));
        }
        @Override public void deleteLast() { if (!rows.isEmpty()) rows.remove(rows.size() - 1); }
        @Override public int getRecentCount() { return rows.size(); }
        @Override public void delete(RecentSearchEntity item) { rows.removeIf(row -> row.getId() == item.getId()); }
        @Override public void addRecentSearch(RecentSearchEntity search) { rows.add(new RecentSearchEntity(nextId++, search.getName())); }
    }

    @Test
    public void aNewQueryBeyondTheLimitDropsTheOldestSearch() {
        TableDao dao = new TableDao();
        SearchRecentRepository repository = new SearchRecentRepository(dao);
        List<String> queries = Arrays.asList("arsenal", "barcelona", "chelsea", "dynamo", "everton",
                "fulham", "genoa", "hertha", "inter", "juventus", "lazio");
        for (String query : queries) repository.add(query).blockingAwait();

        assertEquals(queries.subList(1, 11), repository.getAllRecentQueries());
    }
}
