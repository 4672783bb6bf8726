package com.melvitra.kelag.observer;

/**
 * Told on the main thread when a sync ends or is cancelled (see PlusClub.updateSyncState).
 */
public interface SyncObserver {

    void onSyncStateChanged();
}
