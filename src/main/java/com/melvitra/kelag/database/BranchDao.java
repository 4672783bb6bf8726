/*
 * Declares synchronous Room operations on the Branch table: replacing inserts, deletes matched by
 * entity, a full wipe, and reads of all rows, of the rows whose branchImportId is in a list, or of
 * one row by id.
 */
package com.melvitra.kelag.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melvitra.kelag.network.models.Branch;

import java.util.List;

@Dao
public abstract class BranchDao {

    /**
     * REPLACE makes a Branch that conflicts with a stored row overwrite it instead of failing; the
     * three insert overloads differ only in how the branches are passed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBranch(Branch branch);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMutlipleBranches(Branch... branches);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBranch(List<Branch> branches);

    @Delete
    public abstract void deleteBranch(Branch branch);

    @Delete
    public abstract void deleteMultipleBranches(Branch... branches);

    @Delete
    public abstract void deleteBranchList(List<Branch> branches);

    @Query("DELETE FROM Branch")
    public abstract void deleteAll();

    @Query("SELECT * FROM Branch")
    public abstract List<Branch> getAllBranches();

    @Query("SELECT * FROM Branch WHERE branchImportId IN (:list)")
    public abstract List<Branch> getBranchesByImportId(List<Integer> list);

    @Query("SELECT * FROM Branch WHERE id = :id")
    public abstract Branch getBranchById(int id);
}
