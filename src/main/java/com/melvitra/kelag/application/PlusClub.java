/*
 * Acts as the process-wide Application object. onCreate builds the Room database, the network Api,
 * the navigator, the connectivity helper and one repository per data domain, and keeps them in
 * fields that the rest of the app reaches through the static get() accessor. It then sets up cloud
 * messaging, brings push registration in line with the system notification setting, and starts a
 * background sync. updateSyncState takes the same action strings the sync receiver listens for,
 * moves a 0/1/2 sync state and notifies weakly held SyncObserver instances. The service getters
 * return null until onCreate assigns them.
 */
package com.melvitra.kelag.application;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.melvitra.kelag.BuildConfig;
import com.melvitra.kelag.common.GdprUtil;
import com.melvitra.kelag.common.PushUtils;
import com.melvitra.kelag.common.connectivity.Connectivity;
import com.melvitra.kelag.common.connectivity.ConnectivityUtil;
import com.melvitra.kelag.data.source.BranchDataSource;
import com.melvitra.kelag.data.source.BranchRepository;
import com.melvitra.kelag.data.source.ContestDataSource;
import com.melvitra.kelag.data.source.ContestRepository;
import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.data.source.EventRepository;
import com.melvitra.kelag.data.source.GdprDataSource;
import com.melvitra.kelag.data.source.GdprRepository;
import com.melvitra.kelag.data.source.LocationDataSource;
import com.melvitra.kelag.data.source.LocationRepository;
import com.melvitra.kelag.data.source.NewsDataSource;
import com.melvitra.kelag.data.source.NewsRepository;
import com.melvitra.kelag.data.source.SearchTermDataSource;
import com.melvitra.kelag.data.source.SearchTermRepository;
import com.melvitra.kelag.data.source.StateDataSource;
import com.melvitra.kelag.data.source.StateRepository;
import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.kelag.data.source.UserRepository;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.data.source.VoucherRepository;
import com.melvitra.kelag.data.source.local.BranchLocalDataSource;
import com.melvitra.kelag.data.source.local.ContestLocalDataSource;
import com.melvitra.kelag.data.source.local.EventLocalDataSource;
import com.melvitra.kelag.data.source.local.NewsLocalDataSource;
import com.melvitra.kelag.data.source.local.SearchTermLocalDataSource;
import com.melvitra.kelag.data.source.local.StateLocalDataSource;
import com.melvitra.kelag.data.source.local.UserLocalDataSource;
import com.melvitra.kelag.data.source.local.VoucherLocalDataSource;
import com.melvitra.kelag.data.source.remote.BranchRemoteDataSource;
import com.melvitra.kelag.data.source.remote.ContestRemoteDataSource;
import com.melvitra.kelag.data.source.remote.EventRemoteDataSource;
import com.melvitra.kelag.data.source.remote.NewsRemoteDataSource;
import com.melvitra.kelag.data.source.remote.SearchTermRemoteDataSource;
import com.melvitra.kelag.data.source.remote.StateRemoteDataSource;
import com.melvitra.kelag.data.source.remote.UserRemoteDataSource;
import com.melvitra.kelag.data.source.remote.VoucherRemoteDataSource;
import com.melvitra.kelag.database.DbMigrations;
import com.melvitra.kelag.database.PlusclubDatabase;
import com.melvitra.kelag.helper.DevHelper;
import com.melvitra.kelag.network.Api;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.receivers.SyncReceiver;
import com.melvitra.kelag.services.SyncIntentService;
import com.melvitra.kelag.utils.Analytics;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.library.push.CloudMessaging;
import com.melvitra.library.push.melvitra.MelvitraCloudMessagingFactory;
import com.melvitra.library.push.melvitra.webservice.model.MelvitraRegistrationModel;
import com.melvitra.support.buildconfiguration.Configuration;
import com.melvitra.support.webservices.ApiResponse;
import com.melvitra.support.webservices.OnInteractionListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlusClub extends MultiDexApplication {

    private static final String TAG = "PlusClub";
    /**
     * Set in onCreate and never cleared, so get() returns null for code that runs before
     * Application.onCreate, such as a ContentProvider's onCreate.
     */
    private static PlusClub instance;
    /**
     * Static so that analytics() works without an instance, but it stays null until onCreate
     * assigns it.
     */
    private static Analytics analytics;
    private PlusclubDatabase database;
    private Api api;
    private UINavigator navigator;
    private Connectivity connectivity;
    private UserDataSource userDataSource;
    private VoucherDataSource voucherDataSource;
    private EventDataSource eventDataSource;
    private StateDataSource stateDataSource;
    private SearchTermDataSource searchTermDataSource;
    private ContestDataSource contestDataSource;
    private BranchDataSource branchDataSource;
    private LocationDataSource locationDataSource;
    private NewsDataSource newsDataSource;
    private GdprDataSource gdprDataSource;
    private CloudMessaging<MelvitraRegistrationModel> cloudMessaging;

    /**
     * Held only in memory, so it starts false again in every new process.
     */
    private boolean isGdprChecked = false;
    private GdprUtil gdprUtil;

    /**
     * Set to 0 when sync() starts, 1 after a "sync-main" action and 2 after "sync-full" or
     * "sync-cancel"; no other value is ever written.
     */
    private int syncState = 0;

    private static final int MIN_DELAY_BETWEEN_SYNC_IN_MS = 1_000;

    public static PlusClub get() {
        return instance;
    }

    public PlusclubDatabase db() {
        return database;
    }

    public Api api() {
        return api;
    }

    public UINavigator navigator() {
        return navigator;
    }

    public Connectivity connectivity() {
        return connectivity;
    }

    public UserDataSource userDataSource() {
        return userDataSource;
    }

    public VoucherDataSource voucherDataSource() {
        return voucherDataSource;
    }

    public EventDataSource eventDataSource() {
        return eventDataSource;
    }

    public StateDataSource stateDataSource() {
        return stateDataSource;
    }

    public SearchTermDataSource searchTermDataSource() {
        return searchTermDataSource;
    }

    public ContestDataSource contestDataSource() {
        return contestDataSource;
    }

    public BranchDataSource branchDataSource() {
        return branchDataSource;
    }

    public LocationDataSource locationDataSource() {
        return locationDataSource;
    }

    public NewsDataSource newsDataSource() {
        return newsDataSource;
    }

    public GdprDataSource gdprDataSource() {
        return gdprDataSource;
    }

    public static Analytics analytics() {
        return analytics;
    }

    public boolean isGdprChecked() {
        return isGdprChecked;
    }

    public void setGdprChecked(boolean gdprChecked) {
        isGdprChecked = gdprChecked;
    }

    public GdprUtil gdprUtil() {
        return gdprUtil;
    }

    /**
     * This registers on every call while system notifications are enabled. It must run before the
     * push checks in onCreate, which dereference cloudMessaging.
     */
    private void initializeCloudMessaging() {
        // Production builds pass true to the factory, and every other configuration passes false.
        if (BuildConfig.CONFIGURATION == Configuration.PRODUCTION) {
            cloudMessaging = MelvitraCloudMessagingFactory.build(true);
        } else {
            cloudMessaging = MelvitraCloudMessagingFactory.build(false);
        }
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            handlePushRegistration();
        }
    }


    @Override
    public void onCreate() {
        Log.v(TAG, "[onCreate] " + DevHelper.feedbackDebugInfo(this));
        super.onCreate();
        // Must be stored before the collaborators below are built, because the ConnectivityUtil
        // constructor call reads it back through get().
        instance = this;
        // Each migration covers one schema step, from 1→2 through 4→5, so a device on any of those
        // versions is upgraded in sequence; a stored version with no path fails when Room first
        // opens the database.
        database = Room.databaseBuilder(this, PlusclubDatabase.class, "plusclub-db")
                .addMigrations(DbMigrations.MIGRATION_1_2)
                .addMigrations(DbMigrations.MIGRATION_2_3)
                .addMigrations(DbMigrations.MIGRATION_3_4)
                .addMigrations(DbMigrations.MIGRATION_4_5)
                .build();
        api = new Api();
        navigator = new Navigator();
        connectivity = new ConnectivityUtil(get());
        // Each repository comes from getInstance with a fresh remote and local source pair; the
        // location and GDPR repositories are obtained without such a pair.
        userDataSource = UserRepository.getInstance(new UserRemoteDataSource(), new UserLocalDataSource());
        voucherDataSource = VoucherRepository.getInstance(new VoucherRemoteDataSource(), new VoucherLocalDataSource());
        eventDataSource = EventRepository.getInstance(new EventRemoteDataSource(), new EventLocalDataSource());
        stateDataSource = StateRepository.getInstance(new StateRemoteDataSource(), new StateLocalDataSource());
        contestDataSource = ContestRepository.getInstance(new ContestRemoteDataSource(), new ContestLocalDataSource());
        branchDataSource = BranchRepository.getInstance(new BranchRemoteDataSource(), new BranchLocalDataSource());
        searchTermDataSource = SearchTermRepository.getInstance(new SearchTermRemoteDataSource(), new SearchTermLocalDataSource());
        locationDataSource = LocationRepository.getInstance();
        newsDataSource = NewsRepository.getInstance(new NewsRemoteDataSource(), new NewsLocalDataSource());
        gdprDataSource = GdprRepository.getInstance(this);
        analytics = Analytics.getInstance(this);
        initializeCloudMessaging();
        gdprUtil = new GdprUtil();

        // Push state is reconciled only after the user has seen the push dialog. With
        // notifications on and no recorded registration, it registers. With notifications off but
        // a recorded registration, it unregisters. Settings changes only in the success callbacks,
        // so a failed attempt is tried again on the next onCreate.
        if (Settings.wasPushDialogAlreadyShown()) {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                if (!Settings.isPushRegistered()) {
                    handlePushRegistration();
                }
            } else {
                if (Settings.isPushRegistered()) {
                    removePushRegistration();
                }
            }
        }

        // Every process start begins a sync.
        sync();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads the secondary dex files on devices older than Android 5.0 and
        // does nothing where the runtime loads them itself; attachBaseContext runs before
        // onCreate, so the classes are available there.
        MultiDex.install(this);
    }

    /**
     * Asynchronous: the method returns before the server answers. Only onSuccess records the
     * registration in Settings, while onFailure just logs and leaves the flag as it was.
     */
    public void handlePushRegistration() {
        cloudMessaging.register(PushUtils.getPushRegistrationModel(), new OnInteractionListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Log.i(TAG, "[handlePushRegistration.onSuccess] register");
                Settings.setPushRegistered(true);
            }

            @Override
            public void onFailure(int errorType, String errorMessage, Throwable t) {
                Log.i(TAG, "[handlePushRegistration.onFailure] register");
            }
        });
    }

    /**
     * Mirrors handlePushRegistration: success clears the Settings flag, and failure leaves it set
     * so the next onCreate tries again.
     */
    public void removePushRegistration() {
        cloudMessaging.unregister(PushUtils.getPushRegistrationModel(), new OnInteractionListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Log.i(TAG, "[removePushRegistration.onSuccess] unregister");
                Settings.setPushRegistered(false);
            }

            @Override
            public void onFailure(int errorType, String errorMessage, Throwable t) {
                Log.i(TAG, "[removePushRegistration.onFailure] unregister");
            }
        });
    }

    /**
     * A successful update marks the device as registered, the same as a new registration.
     */
    public void updatePushRegistration() {
        cloudMessaging.update(PushUtils.getPushRegistrationModel(), new OnInteractionListener() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Log.i(TAG, "[updatePushRegistration.onSuccess] update");
                Settings.setPushRegistered(true);
            }

            @Override
            public void onFailure(int errorType, String errorMessage, Throwable t) {
                Log.i(TAG, "[updatePushRegistration.onFailure] update");
            }
        });
    }


    public void sync() {

        // Reset first so getSyncState reads 0 while the service works, even if an earlier sync had
        // reached 2.
        syncState = 0;

        // Each call creates a new SyncReceiver and registers it for the three sync actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("sync-cancel");
        filter.addAction("sync-main");
        filter.addAction("sync-full");
        SyncReceiver receiver = new SyncReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // On Android 8+, startService throws IllegalStateException while the app is in the
        // background. The catch prints it and ends the sync as cancelled, so observers are notified.
        try {
            startService(new Intent(this, SyncIntentService.class));
        } catch (Exception e) {
            e.printStackTrace();
            updateSyncState("sync-cancel");
        }
    }

    /**
     * Weak references keep the Application from holding observers alive. Entries whose referent
     * has been collected stay in the list and are skipped when observers are notified.
     */
    private final List<WeakReference<SyncObserver>> observers = new ArrayList<>();

    public int getSyncState() {
        return syncState;
    }

    /**
     * A switch on a String calls hashCode on it, so a null action throws NullPointerException.
     */
    public void updateSyncState(String intentAction) {

        switch (intentAction) {
            // The main phase only records state 1 and notifies no observer.
            case "sync-main":
                syncState = 1;
                break;
            case "sync-full":
            case "sync-cancel":
                // Observers are called before syncState becomes 2, so a getSyncState call inside
                // onSyncStateChanged still returns 0 or 1. Afterwards a cancelled sync and a
                // finished one both read 2.
                for (WeakReference<SyncObserver> weakObserver : observers) {
                    if (weakObserver.get() != null) {
                        weakObserver.get().onSyncStateChanged();
                    }
                }
                syncState = 2;
                break;
            default:
                break;
        }
    }

    public void addSyncObserver(SyncObserver syncObserver) {
        // Removing first keeps one entry per observer when the same observer is added twice; the
        // logged size is the count after removal and before the add.
        removeSyncObserver(syncObserver);
        Log.v(TAG, "[addSyncObserver] size: " + observers.size());
        observers.add(new WeakReference<>(syncObserver));
    }

    public void removeSyncObserver(SyncObserver syncObserver) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Collection.removeIf exists from API 24. It drops every entry whose referent equals
            // the argument, and cleared entries stay because equals(null) is false.
            observers.removeIf(item -> syncObserver.equals(item.get()));
        } else {
            // WeakReference has no value equality, so compare the referents
            Iterator<WeakReference<SyncObserver>> iterator = observers.iterator();
            while (iterator.hasNext()) {
                SyncObserver referent = iterator.next().get();
                // The null check makes a null argument remove nothing on this path.
                if (syncObserver != null && syncObserver.equals(referent)) {
                    iterator.remove();
                }
            }
        }
        Log.v(TAG, "[removeSyncObserver] size: " + observers.size());
    }

}
