package com.melvitra.kelag.database;

import com.melvitra.kelag.network.models.SearchTerm;

import java.util.List;

/**
 * Data access object for interacting with the <code>SearchTerm</code> table.
 */
public abstract class SearchTermDao {

    /**
     * Inserts the {@link SearchTerm} into the <code>SearchTerm</code> table.
     *
     * @param searchTerm the {@link SearchTerm} to be inserted.
     */
    public abstract void insertSearchTerm(SearchTerm searchTerm);

    /**
     * Deletes the {@link SearchTerm} from the <code>SearchTerm</code> table.
     *
     * @param searchTerm the {@link SearchTerm} to be deleted.
     */
    public abstract void deleteSearchTerm(SearchTerm searchTerm);

    /**
     * Deletes all {@link SearchTerm} from the <code>SearchTerm</code> table.
     */
    public abstract void deleteAll();

    /**
     * Retrieves the {@link SearchTerm} from the <code>SearchTerm</code> table.
     */
    public abstract List<SearchTerm> getSearchTerms();
}
