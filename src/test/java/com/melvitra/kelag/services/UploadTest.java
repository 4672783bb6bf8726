package com.melvitra.kelag.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.detail.Redeem;
import com.melvitra.kelag.intro.IntroActivity;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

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
        Voucher[] voucher = new Voucher[1];
        Thread reader = new Thread(() -> voucher[0] = PlusClub.get().db().voucherDao().getVoucherById(1201));
        reader.start();
        reader.join();
        String code = voucher[0].voucherCode;

        TestApp.offline();
        Redeem.RequestValues values = new Redeem.RequestValues();
        values.code = code;
        values.branchId = 1;
        boolean[] redeemed = new boolean[1];
        UseCaseHandler.getInstance().execute(new Redeem(PlusClub.get().voucherDataSource()), values,
                new UseCase.UseCaseCallback<Redeem.ResponseValues>() {
                    @Override
                    public void onSuccess(Redeem.ResponseValues response) {
                        redeemed[0] = response.voucher.isRedeemedVoucher;
                    }

                    @Override
                    public void onError(Redeem.ResponseValues response) {
                    }
                });
        TestApp.waitFor(() -> redeemed[0]);
        assertFalse(serverRedeemed().contains(code));

        TestApp.online();
        Robolectric.buildActivity(IntroActivity.class).setup();
        Intent upload = shadowOf(PlusClub.get()).getNextStartedService();
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        TestApp.waitFor(() -> serverRedeemed().contains(code));
        assertTrue(serverRedeemed().contains("\"reddemedAtBranch\":1"));
    }

    private static String serverRedeemed() {
        try {
            URL url = new URL("http://localhost:" + AppTestRunner.backend().port() + "/v1/vouchers/redeemed");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString((TestApp.CUSTOMER + ":" + TestApp.CUSTOMER_PIN).getBytes(StandardCharsets.ISO_8859_1)));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
