/*
 * Shared singleton that loads states from a remote or local StateDataSource. With remote false it
 * reads the local source directly. With remote true it needs PlusClub to report connectivity;
 * offline it logs and reports onFailure with code -1 and the message "offline" instead of reading
 * local data.
 */
package com.melvitra.kelag.data.source;

import android.util.Log;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.data.source.local.StateLocalDataSource;
import com.melvitra.kelag.data.source.remote.StateRemoteDataSource;

public class StateRepository implements StateDataSource {

  private static final String TAG = StateRepository.class.getSimpleName();

  private final StateDataSource stateRemoteDataSource;
  private final StateDataSource stateLocalDataSource;

  private static StateRepository INSTANCE;

  /**
   * When no instance exists yet, builds one from new remote and local sources through the public
   * getInstance, so both paths set the same field.
   */
  private static StateDataSource getInstance() {

    return INSTANCE == null
        ? getInstance(new StateRemoteDataSource(), new StateLocalDataSource())
        : INSTANCE;

  }

  /**
   * The first call fixes the sources; later calls return the same instance.
   */
  public static StateDataSource getInstance(StateDataSource stateRemoteDataSource,
                                            StateDataSource stateLocalDataSource) {
    if (INSTANCE == null) {
      INSTANCE = new StateRepository(stateRemoteDataSource, stateLocalDataSource);
    }
    return INSTANCE;
  }

  private StateRepository(StateDataSource stateRemoteDataSource,
                          StateDataSource stateLocalDataSource) {
    this.stateRemoteDataSource = stateRemoteDataSource;
    this.stateLocalDataSource = stateLocalDataSource;
  }

  @Override
  public void getStates(boolean remote, GetStatesCallback getStatesCallback) {
    if (remote) {
      if (PlusClub.get().connectivity().isOnline()) {
        // the remote demands an online state, otherwise it fails with an error, even if there were local results available
        stateRemoteDataSource.getStates(remote, getStatesCallback);
      } else {
        Log.v(TAG, "[getStates] failed: OFFLINE");
        getStatesCallback.onFailure(-1, "offline"); // FIXME: what's means to be OFFLINE in here? maybe always remote instead?
      }
    } else {
      stateLocalDataSource.getStates(remote, getStatesCallback);
    }
  }

}
