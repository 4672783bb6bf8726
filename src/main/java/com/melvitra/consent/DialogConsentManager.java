/*
 * Each start call runs one round: the holder id comes from the access id provider, the data
 * source's load result is moved to the UI thread, and from there either a grant is reported at
 * once or the dialog is built. Every outcome goes first to the callback given at construction and
 * then to the one given to start, unless both are the same object. That way a caller who passes
 * the factory's callback to start hears each outcome only once. The button handlers capture the
 * gdpr, holder id and start callback of their own round.
 */
package com.melvitra.consent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.melvitra.consent.data.Gdpr;
import com.melvitra.consent.data.GdprDataSource;
import com.melvitra.kelag.R;

/**
 * Loads the policy through the data source and, unless consent was already given, shows it in a
 * full-screen dialog with the buttons the {@link GdprUiConfiguration} enables. The answer is stored
 * through the data source and then reported. Scroll detection needs API 23, the level from which the
 * app uses this manager.
 */
final class DialogConsentManager implements ConsentManager {

    private final GdprDataSource dataSource;
    private final GdprAccessIdProvider accessIdProvider;
    private final GdprUiConfiguration uiConfiguration;
    /**
     * Fixed at construction and always told before the start callback, including when the contact
     * button asks who handles the request.
     */
    private final Callback callback;

    DialogConsentManager(GdprDataSource dataSource, GdprAccessIdProvider accessIdProvider,
                         GdprUiConfiguration uiConfiguration, Callback callback) {
        this.dataSource = dataSource;
        this.accessIdProvider = accessIdProvider;
        this.uiConfiguration = uiConfiguration;
        this.callback = callback;
    }

    @Override
    public void start(final Activity activity, final Callback startCallback) {
        // The id is read once per round, so this round loads and saves under the same holder even
        // if the provider later answers differently.
        final String gdprHolderId = accessIdProvider.accessId();
        // The data source may drop its result (e.g. while the activity finishes); then nothing
        // is shown and nothing is reported.
        dataSource.loadGdprWithConsentState(gdprHolderId, new GdprDataSource.LoadCallback() {
            @Override
            public void onGdprLoaded(final Gdpr gdpr) {
                // Moved to the UI thread, whatever thread the data source answered on, because the
                // dialog and the callbacks run there.
                activity.runOnUiThread(() -> {
                    // consentGiven is a Boolean that may be null; Boolean.TRUE.equals treats null
                    // and FALSE alike as not given, without unboxing.
                    if (Boolean.TRUE.equals(gdpr.consentGiven())) {
                        notifyGranted(startCallback, gdprHolderId, false);
                    } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // Reached only while the activity is alive; a finishing or destroyed
                        // activity gets neither a dialog nor any callback.
                        showConsentDialog(activity, gdpr, gdprHolderId, startCallback);
                    }
                });
            }

            @Override
            public void onGdprError(final int errorCode) {
                activity.runOnUiThread(() -> {
                    callback.notifyOnError(errorCode);
                    // This is an identity check: a start callback that is the very object given at
                    // construction is not told twice.
                    if (startCallback != callback) {
                        startCallback.notifyOnError(errorCode);
                    }
                });
            }
        });
    }

    private void showConsentDialog(final Activity activity, final Gdpr gdpr, final String gdprHolderId,
                                   final Callback startCallback) {
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.AppTheme);
        dialog.setContentView(R.layout.consent_dialog);
        // Back presses and outside taps cannot close the dialog, so it ends only through accept or
        // deny.
        dialog.setCancelable(false);

        final WebView policy = dialog.findViewById(R.id.consent_policy);
        final View scrollHint = dialog.findViewById(R.id.consent_scroll_hint);
        final Button accept = dialog.findViewById(R.id.consent_accept);
        final Button deny = dialog.findViewById(R.id.consent_deny);
        final Button contact = dialog.findViewById(R.id.consent_contact);
        final Button deleteUser = dialog.findViewById(R.id.consent_delete_user);

        // Accept is enabled once the end of the loaded policy is visible, and then stays enabled.
        final boolean[] pageLoaded = {false};
        // This runs from scroll events and after the page is drawn. The pageLoaded guard keeps a
        // view that has not loaded yet from counting as scrolled to its end, and
        // canScrollVertically(1) is false once nothing is left below. After accept is enabled, the
        // check does nothing.
        final Runnable enableAcceptAtEnd = () -> {
            if (pageLoaded[0] && !accept.isEnabled() && !policy.canScrollVertically(1)) {
                accept.setEnabled(true);
                scrollHint.setVisibility(View.GONE);
            }
        };
        // Without this option, the accept button and the hint keep their layout state and no
        // scroll listener is set.
        if (uiConfiguration.enableAcceptButtonScrollDown()) {
            accept.setEnabled(false);
            scrollHint.setVisibility(View.VISIBLE);
            policy.setOnScrollChangeListener(
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> enableAcceptAtEnd.run());
        }

        policy.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Set before the visual callback is posted, so the check inside that callback can
                // pass.
                pageLoaded[0] = true;
                // The content height is known only once the page is drawn; a page that fits
                // without scrolling enables accept then.
                view.postVisualStateCallback(0, new WebView.VisualStateCallback() {
                    @Override
                    public void onComplete(long requestId) {
                        enableAcceptAtEnd.run();
                    }
                });
            }
        });
        // A null or empty url leaves the WebView blank, which counts as a loaded page that fits.
        // Under the scroll rule, accept is then enabled at once.
        if (TextUtils.isEmpty(gdpr.url())) {
            pageLoaded[0] = true;
            enableAcceptAtEnd.run();
        } else {
            policy.loadUrl(gdpr.url());
        }

        accept.setOnClickListener(v -> {
            // Both buttons are disabled before saving, so a second tap can start neither another
            // save nor a denial while this one is pending.
            accept.setEnabled(false);
            deny.setEnabled(false);
            // Consent is reported even if storing fails, so the app stays usable.
            dataSource.saveAcceptedGdpr(gdpr, gdprHolderId, success -> activity.runOnUiThread(() -> {
                // Dismissed only once the listener fires, so the dialog stays up with both buttons
                // disabled while storing is pending.
                dialog.dismiss();
                notifyGranted(startCallback, gdprHolderId, true);
            }));
        });

        // Shared by the direct deny and the confirmation's positive button. Unlike accept, the
        // dialog closes and the denial is reported without waiting for storage.
        final Runnable denyConsent = () -> {
            dialog.dismiss();
            dataSource.saveDeniedGdpr(gdpr, gdprHolderId);
            notifyDenied(startCallback, gdprHolderId);
        };
        deny.setOnClickListener(v -> {
            if (uiConfiguration.enableChangedMyMindButton()) {
                // The negative button has no listener. It only closes the confirmation and leaves
                // the consent dialog open for another answer.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.consent_deny_title)
                        .setMessage(R.string.consent_deny_message)
                        .setPositiveButton(R.string.consent_deny, (d, which) -> denyConsent.run())
                        .setNegativeButton(R.string.consent_changed_my_mind, null)
                        .show();
            } else {
                denyConsent.run();
            }
        });

        if (uiConfiguration.enableContactGdprButton()) {
            contact.setVisibility(View.VISIBLE);
            contact.setOnClickListener(v -> {
                // Because of ||, the start callback is asked only if the construction callback
                // declines and is a different object. Example: the construction callback returns
                // false and the start callback returns true, so no mail is started.
                boolean handled = callback.userRequestsContact(gdprHolderId)
                        || (startCallback != callback && startCallback.userRequestsContact(gdprHolderId));
                if (!handled) {
                    // The chooser also covers devices without a mail app.
                    activity.startActivity(Intent.createChooser(
                            new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + gdpr.email())), null));
                }
            });
        }

        // Sending the delete request leaves the dialog open. The button is disabled on tap, so
        // each dialog sends at most one request.
        if (uiConfiguration.enableDeleteUserButton()) {
            deleteUser.setVisibility(View.VISIBLE);
            deleteUser.setOnClickListener(v -> {
                deleteUser.setEnabled(false);
                dataSource.saveDeleteUserRequest();
                Toast.makeText(activity, R.string.consent_delete_user_sent, Toast.LENGTH_LONG).show();
            });
        }

        dialog.show();
    }

    /**
     * Denial is reported only from the dialog, so isInInitProcess is always true here.
     */
    private void notifyDenied(Callback startCallback, String gdprHolderId) {
        callback.notifyConsentDenied(gdprHolderId, true);
        if (startCallback != callback) {
            startCallback.notifyConsentDenied(gdprHolderId, true);
        }
    }

    /**
     * isInInitProcess is false for a consent found at load time and true after the accept button.
     */
    private void notifyGranted(Callback startCallback, String gdprHolderId, boolean isInInitProcess) {
        callback.notifyConsentGranted(gdprHolderId, isInInitProcess);
        if (startCallback != callback) {
            startCallback.notifyConsentGranted(gdprHolderId, isInInitProcess);
        }
    }
}
