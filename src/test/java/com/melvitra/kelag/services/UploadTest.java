/*
 * Tests the upload of redemptions made offline. With the customer logged in and synced, a Redeem
 * run offline marks voucher 1201 redeemed locally, and the server's redeemed list still lacks its
 * code. A second code is queued directly, for a voucher the server has meanwhile given away. Once
 * online, IntroActivity starts UploadService, and this run of it sends the queue. The first code
 * reaches the server with its branch and leaves the queue; the refused code stays queued.
 */
package com.melvitra.kelag.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.detail.Redeem;
import com.melvitra.kelag.intro.IntroActivity;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

@RunWith(AppTestRunner.class)
public class UploadTest {

    @Before
    public void setUp() throws Exception {
        AppTestRunner.backend().reset();
    }

    @Test
    public void aRedemptionMadeOfflineReachesTheServerOnceOnline() throws Exception {
        TestApp.loginAsCustomer();
        TestApp.online();
        TestApp.sync();
        String code = TestApp.db(() -> PlusClub.get().db().voucherDao().getVoucherById(1201)).voucherCode;

        TestApp.offline();
        Redeem.RequestValues values = new Redeem.RequestValues();
        values.code = code;
        values.branchId = 1;
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // must stay effectively final.
        boolean[] redeemed = new boolean[1];
        UseCaseHandler.getInstance().execute(new Redeem(PlusClub.get().voucherDataSource()), values,
                new UseCase.UseCaseCallback<Redeem.ResponseValues>() {
                    @Override
                    public void onSuccess(Redeem.ResponseValues response) {
                        redeemed[0] = response.voucher.isRedeemedVoucher;
                    }

                    // An error leaves the flag false, so the wait below never sees it set.
                    @Override
                    public void onError(Redeem.ResponseValues response) {
                    }
                });
        TestApp.waitFor(() -> redeemed[0]);
        assertFalse(serverRedeemed().contains(code));

        // A second offline redemption, of a voucher given away on another device meanwhile.
        String givenAway = TestApp.db(() -> PlusClub.get().db().voucherDao().getVoucherById(1205)).voucherCode;
        // Queues the second code as an offline redemption; the request below then gives that
        // voucher away on the server with the customer's credentials, so uploading it is refused.
        UploadService.storeVoucherCodeForUpload(PlusClub.get(), givenAway, null, null, null, true);
        TestApp.server("POST", "v1/vouchers/give-away/" + givenAway, null, TestApp.CUSTOMER, TestApp.CUSTOMER_PIN);

        TestApp.online();
        // Robolectric records started services without running them, so the service is built below
        // from the captured intent and given one start command.
        Robolectric.buildActivity(IntroActivity.class).setup();
        Intent upload = shadowOf(PlusClub.get()).getNextStartedService();
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        TestApp.waitFor(() -> serverRedeemed().contains(code));
        // The key spelling is the one in the backend's JSON; branch 1 comes from values.branchId.
        assertTrue(serverRedeemed().contains("\"reddemedAtBranch\":1"));
        // The uploaded code leaves the queue; the one the server refused stays for the next run.
        TestApp.waitFor(() -> !queued().contains(code));
        assertTrue(queued().contains(givenAway));
    }

    private static Set<String> queued() {
        // The upload queue is the voucherCodes string set in the default preferences; an absent
        // key reads as an empty set.
        return PreferenceManager.getDefaultSharedPreferences(PlusClub.get()).getStringSet("voucherCodes", new HashSet<>());
    }

    private static String serverRedeemed() {
        return TestApp.server("GET", "v1/vouchers/redeemed", null, TestApp.CUSTOMER, TestApp.CUSTOMER_PIN).toString();
    }
}
