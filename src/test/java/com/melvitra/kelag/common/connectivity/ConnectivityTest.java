/*
 * Checks that the app's connectivity state follows the test network switch. After TestApp.offline,
 * both the connectivity object and the fast-connection check report false; after TestApp.online,
 * both report true.
 */
package com.melvitra.kelag.common.connectivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.utils.CapabilitiesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ConnectivityTest {

    @Test
    public void theAppIsOfflineWhileTheNetworkIsDown() {
        TestApp.offline();
        assertFalse(PlusClub.get().connectivity().isOnline());
        assertFalse(CapabilitiesUtil.isConnectedFast(PlusClub.get()));

        // Switching back within the same test shows that both checks read the current state on
        // each call.
        TestApp.online();
        assertTrue(PlusClub.get().connectivity().isOnline());
        assertTrue(CapabilitiesUtil.isConnectedFast(PlusClub.get()));
    }
}
