package com.melvitra.kelag.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.melvitra.kelag.AppTestRunner;
import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.services.MessagingService;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.library.push.CloudMessaging;
import com.melvitra.library.push.melvitra.MelvitraCloudMessagingFactory;
import com.melvitra.library.push.melvitra.webservice.model.MelvitraCloudMessagingSetting;
import com.melvitra.library.push.melvitra.webservice.model.MelvitraRegistrationModel;
import com.melvitra.support.webservices.ApiModel;
import com.melvitra.support.webservices.ApiResponse;
import com.melvitra.support.webservices.OnInteractionListener;
import com.melvitra.support.webservices.OnLoadListListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class PushServiceTest {

    /**
     * Reads the backend's stored registration for the runner's device id on each call, so a check
     * sees the latest state.
     */
    private static JsonObject registration() {
        return AppTestRunner.backend().pushRegistration(AppTestRunner.DEVICE_ID);
    }

    @Test
    public void deviceIsRegisteredAtStartUnregisteredAndUpdatedOnANewToken() {
        // The app registers at start without any test action, so the test only waits for Settings
        // to record it.
        TestApp.waitFor(Settings::isPushRegistered);
        JsonObject registered = registration();
        assertTrue(registered.get("active").getAsBoolean());
        // These fields are what the app's registration request sent, as the backend stored them.
        assertEquals(3, registered.get("platformid").getAsInt());
        assertEquals(1003, registered.get("clientid").getAsInt());
        assertEquals("5.4.1", registered.get("version").getAsString());

        // Removing keeps the backend's entry but sets active to false.
        PlusClub.get().removePushRegistration();
        TestApp.waitFor(() -> !Settings.isPushRegistered());
        assertFalse(registration().get("active").getAsBoolean());

        // A new token after a login: unregistering and registering again must end registered,
        // with the user; the two requests must not overtake each other (repeated to catch it).
        TestApp.loginAsCustomer();
        // The stored credentials make the following registrations carry the customer as uid.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        // Each round must end registered and is then removed, so the next round starts
        // unregistered.
        for (int i = 0; i < 8; i++) {
            service.onNewToken("token-" + i);
            TestApp.waitFor(Settings::isPushRegistered);
            assertTrue(registration().get("active").getAsBoolean());
            assertEquals(TestApp.CUSTOMER, registration().get("uid").getAsString());
            PlusClub.get().removePushRegistration();
            TestApp.waitFor(() -> !Settings.isPushRegistered());
        }
    }

    @Test
    public void pushSettingsAreListedDisabledAndEnabled() {
        // As the app's instance, it learns its client id from the registration.
        CloudMessaging<MelvitraRegistrationModel> cloudMessaging = MelvitraCloudMessagingFactory.build(false);
        // Both listeners append to this list, so its size tells how many replies have come and its
        // order which came first.
        List<Object> answers = new ArrayList<>();
        cloudMessaging.register(PushUtils.getPushRegistrationModel(), listener(answers));
        TestApp.waitFor(() -> answers.size() == 1);
        cloudMessaging.settings(AppTestRunner.DEVICE_ID, new OnLoadListListener() {
            @Override
            public void onSuccess(List<? extends ApiModel> items) {
                for (ApiModel item : items) {
                    // Each listed item is cast to the push settings model and its settingid
                    // collected.
                    answers.add(((MelvitraCloudMessagingSetting) item).settingid);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMessage, Throwable t) {
                answers.add("failure " + errorType);
            }
        });
        // One registration reply plus three settings makes four entries; subList(1, 4) drops the
        // registration message.
        TestApp.waitFor(() -> answers.size() == 4);
        assertEquals(Arrays.asList(1, 2, 3), answers.subList(1, 4));

        answers.clear();
        // Each call waits for its reply before the next, which keeps the answers in request order;
        // setting 9 fails with error type 404.
        cloudMessaging.disable(AppTestRunner.DEVICE_ID, 3, listener(answers));
        TestApp.waitFor(() -> answers.size() == 1);
        cloudMessaging.enable(AppTestRunner.DEVICE_ID, 3, listener(answers));
        TestApp.waitFor(() -> answers.size() == 2);
        cloudMessaging.enable(AppTestRunner.DEVICE_ID, 9, listener(answers));
        TestApp.waitFor(() -> answers.size() == 3);
        assertEquals(Arrays.asList("disabled", "enabled", "failure 404"), answers);
    }

    /**
     * Success records the reply's message and failure records "failure " with the error type, so
     * one list holds both.
     */
    private static OnInteractionListener listener(List<Object> answers) {
        return new OnInteractionListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                answers.add(apiResponse.message());
            }

            @Override
            public void onFailure(int errorType, String errorMessage, Throwable t) {
                answers.add("failure " + errorType);
            }
        };
    }
}
