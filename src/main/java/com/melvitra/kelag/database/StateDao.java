package com.melvitra.kelag.database;

import com.melvitra.kelag.network.models.State;

import java.util.List;

/**
 * Data access object for interacting with the <code>State</code> table.
 */
public abstract class StateDao {

    /**
     * Inserts the {@link State} into the <code>State</code> table.
     *
     * @param state the {@link State} to be inserted.
     */
    public abstract void insertState(State state);

    /**
     * Inserts the {@link State} into the <code>State</code> table.
     *
     * @param state the {@link State} to be inserted.
     */
    public abstract void insertMutlipleStates(State... state);

    /**
     * Inserts the {@link State} into the <code>State</code> table.
     *
     * @param state a List of the {@link State} to be inserted.
     */
    public abstract void insertState(List<State> state);

    /**
     * Deletes the {@link State} from the <code>State</code> table.
     *
     * @param state the {@link State} to be deleted.
     */
    public abstract void deleteState(State state);

    /**
     * Deletes the {@link State} from the <code>State</code> table.
     *
     * @param state the {@link State} to be deleted.
     */
    public abstract void deleteMultipleStates(State... state);

    /**
     * Deletes the {@link State} from the <code>State</code> table.
     *
     * @param state a List {@link State} to be deleted.
     */
    public abstract void deleteStateList(List<State> state);

    /**
     * Deletes all {@link State} from the <code>State</code> table.
     */
    public abstract void deleteAll();

    /**
     * Retrieves the {@link State} from the <code>State</code> table.
     */
    public abstract List<State> getAllStates();
}
