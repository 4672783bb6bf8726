/*
 * Connects the app to the consent library. The constructor reads the device ANDROID_ID once.
 * setupGdpr builds a GdprDataSource adapter and hands it to ConsentManagerFactory along with a UI
 * configuration and this object. The adapter loads consent through the app's own GDPR data source
 * and saves accepted or denied consent through the HandleGdpr use case. The consent callbacks mark
 * GDPR as checked when consent is granted and finish the current activity when it is denied.
 * accessId identifies the user by the stored username, or by the device id when none is stored.
 */
package com.melvitra.kelag.common;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;

import com.melvitra.consent.ConsentManager;
import com.melvitra.consent.ConsentManagerFactory;
import com.melvitra.consent.GdprAccessIdProvider;
import com.melvitra.consent.GdprUiConfiguration;
import com.melvitra.consent.data.Gdpr;
import com.melvitra.consent.data.GdprDataSource;
import com.melvitra.consent.data.GdprNetwork;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.gdpr.HandleGdpr;
import com.melvitra.kelag.gdpr.KelagGDPR;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.List;

public class GdprUtil implements GdprAccessIdProvider, ConsentManager.Callback {

    /**
     * Read once at construction; it serves as the key for loading GDPR data and as the fallback
     * access id.
     */
    private final String deviceId;

    public GdprUtil() {
        this.deviceId = Settings.Secure.getString(PlusClub.get().getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }

    /**
     * Shows the changed-my-mind button and the accept scroll-down behaviour, and hides the contact
     * and delete-user buttons.
     */
    private GdprUiConfiguration getGdprUiConfiguration() {
        return new GdprUiConfiguration() {
            @Override
            public boolean enableChangedMyMindButton() {
                return true;
            }

            @Override
            public boolean enableContactGdprButton() {
                return false;
            }

            @Override
            public boolean enableDeleteUserButton() {
                return false;
            }

            @Override
            public boolean enableAcceptButtonScrollDown() {
                return true;
            }
        };
    }

    public void setupGdpr() {
        // The activity is captured once, so the load callbacks can test whether it is finishing
        // before passing results to a screen that is closing.
        final Activity activity = PlusClub.get().navigator().getActivity();
        final GdprDataSource dataSource = new GdprDataSource() {
            @Override
            public void loadGdprWithConsentState(String gdprHolderId, final LoadCallback callback) {
                // The gdprHolderId parameter is not used; the load is always keyed by this
                // device's id.
                PlusClub.get().gdprDataSource().getGdpr(deviceId, 3,
                    new com.melvitra.kelag.data.source.GdprDataSource.GetGdprCallback() {
                    @Override
                    public void onGdprLoaded(KelagGDPR gdpr) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        callback.onGdprLoaded(gdpr);
                    }

                    @Override
                    public void onLoadingFailed() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // A load failure is reported to the library as error code -2.
                        callback.onGdprError(-2);
                    }
                });
            }

            @Override
            public void saveGdprWithConsentState(Gdpr gdpr, String gdprHolderId) {

            }

            @Override
            public void saveAcceptedGdpr(Gdpr gdpr, String gdprHolderId, final OnCompletionListener onCompletionListener) {
                // The consent flag is set on the object itself before it is sent, so HandleGdpr
                // receives it already marked as given.
                gdpr.setConsentGiven(true);
                HandleGdpr.RequestValues requestValues = new HandleGdpr.RequestValues();
                // The cast works only if the library hands back the KelagGDPR object that was
                // loaded; any other Gdpr subtype would throw ClassCastException.
                requestValues.gdpr = (KelagGDPR) gdpr;
                UseCaseHandler.getInstance().execute(new HandleGdpr(), requestValues, new UseCase.UseCaseCallback<HandleGdpr.ResponseValues>() {

                    @Override
                    public void onSuccess(HandleGdpr.ResponseValues response) {
                        PlusClub.get().setGdprChecked(true);
                        if (onCompletionListener != null) {
                            onCompletionListener.onComplete(true);
                        }
                    }

                    @Override
                    public void onError(HandleGdpr.ResponseValues response) {
                        //could not save gdpr, but still trigger event so user can use app
                        PlusClub.get().setGdprChecked(true);
                        // The listener gets false so the library knows the save failed, even
                        // though the app is unblocked as on success.
                        if (onCompletionListener != null) {
                            onCompletionListener.onComplete(false);
                        }
                    }
                });
            }

            @Override
            public void saveDeniedGdpr(Gdpr gdpr, String gdprHolderId) {
                // Unlike the accept path, this does not mark GDPR as checked, and the save result
                // is not acted on.
                gdpr.setConsentGiven(false);
                HandleGdpr.RequestValues requestValues = new HandleGdpr.RequestValues();
                requestValues.gdpr = (KelagGDPR) gdpr;
                UseCaseHandler.getInstance().execute(new HandleGdpr(), requestValues, new UseCase.UseCaseCallback<HandleGdpr.ResponseValues>() {
                    @Override
                    public void onSuccess(HandleGdpr.ResponseValues response) {

                    }

                    @Override
                    public void onError(HandleGdpr.ResponseValues response) {

                    }
                });
            }

            @Override
            public void savePrivacyPolicyFor(String gdprHolderId, boolean isCookieSetting) {

            }

            @Override
            public void saveDeleteUserRequest() {

            }
        };

        // The same object is passed twice because it implements both GdprAccessIdProvider and
        // ConsentManager.Callback.
        ConsentManagerFactory.with(PlusClub.get().navigator().getActivity(), dataSource, this, getGdprUiConfiguration(), this);
    }

    @Override
    public void notifyOnError(int errorCode) {

    }

    @Override
    public void notifyConsentGranted(String s, boolean isInInitProcess) {
        // Sets the same checked flag as a successful save, so either path lets the user continue.
        PlusClub.get().setGdprChecked(true);
    }

    @Override
    public void notifyConsentDenied(String gdprHolderId, boolean isInInitProcess) {
        // Denying consent closes the activity that is current now, which may differ from the one
        // captured in setupGdpr.
        PlusClub.get().navigator().getActivity().finish();
    }

    @Override
    public void notifyPrivacyPoliciesSet(List<GdprNetwork> gdprNetworks) {

    }

    @Override
    public String accessId() {
        // An empty or missing username falls back to the device id, so a logged-out user is
        // identified by ANDROID_ID; the username is read twice.
        if (!TextUtils.isEmpty(com.melvitra.kelag.utils.Settings.getUsername(PlusClub.get()))) {
            return com.melvitra.kelag.utils.Settings.getUsername(PlusClub.get());
        } else {
            return deviceId;
        }
    }

    @Override
    public boolean userRequestsContact(String gdprHolderId) {
        // Contact requests are always declined, which matches the hidden contact button.
        return false;
    }
}
