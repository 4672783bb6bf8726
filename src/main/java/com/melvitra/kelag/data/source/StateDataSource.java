/*
 * Contract for loading states from a source chosen by the remote flag; failures carry a response
 * code and a message.
 */
package com.melvitra.kelag.data.source;

import com.melvitra.kelag.network.models.State;

import java.util.List;

public interface StateDataSource {

  interface GetStatesCallback {

    void statesLoaded(List<State> states);

    void onFailure(int responseCode, String message);

  }

  void getStates(boolean remote, GetStatesCallback getStatesCallback);

}
