/*
 * Sends the app's backend requests through one Retrofit service and copies the answers into the
 * local database and Settings. The constructor builds an OkHttp client first, then a Gson
 * instance, then the Retrofit service. The client's interceptor reads the stored credentials from
 * Settings each time a request is sent. Most public methods enqueue one asynchronous call. Its
 * callback checks the response, reports to the caller's callback and, where the database is
 * touched, starts a new Thread for that work. Vouchers, contests, events and news sync by
 * timestamp: a stored value of zero requests the full list, any other value is sent as a
 * LastSyncDate, failures reset that timestamp, and the handler methods set it after saving.
 */
package com.melvitra.kelag.network;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.melvitra.kelag.Configuration;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.common.CacheUtil;
import com.melvitra.kelag.data.source.BranchDataSource;
import com.melvitra.kelag.data.source.ContestDataSource;
import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.data.source.GdprDataSource;
import com.melvitra.kelag.data.source.NewsDataSource;
import com.melvitra.kelag.data.source.SearchTermDataSource;
import com.melvitra.kelag.data.source.StateDataSource;
import com.melvitra.kelag.data.source.UserDataSource;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.gdpr.KelagGDPR;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.interfaces.ApiInterface;
import com.melvitra.kelag.network.models.BranchImportIds;
import com.melvitra.kelag.network.models.BranchList;
import com.melvitra.kelag.network.models.Contest;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.FavoriteList;
import com.melvitra.kelag.network.models.GuestRequest;
import com.melvitra.kelag.network.models.LastSyncDate;
import com.melvitra.kelag.network.models.News;
import com.melvitra.kelag.network.models.PinRecoveryRequest;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.network.models.RedeemItem;
import com.melvitra.kelag.network.models.RedeemItemList;
import com.melvitra.kelag.network.models.SearchTerm;
import com.melvitra.kelag.network.models.StateList;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.network.models.VoucherOverview;
import com.melvitra.kelag.services.UploadService;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.LatLng;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.TimingLogger;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One instance holds one OkHttp client, one Gson and one Retrofit service, and every request it
 * sends shares their timeouts, headers and authenticator.
 */
public class Api {

  private static final String TAG = Api.class.getSimpleName();

  private Gson gson;

  private OkHttpClient okHttpClient;

  private ApiInterface apiInterface;

  /**
   * Builds the HTTP stack once per instance, so settings made here apply to every later call on
   * this object.
   */
  public Api() {
    // TLS uses the platform's default certificate validation
    OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    // OkHttp asks this authenticator for a new request when a server answers 401; whether a retry
    // happens depends on what ApiAuthenticator returns.
    okHttpBuilder.authenticator(new ApiAuthenticator(PlusClub.get()));
    // Connect, read and write each give up after 20 seconds, and a call that times out ends in
    // onFailure of its callback.
    okHttpBuilder.readTimeout(20, TimeUnit.SECONDS);
    okHttpBuilder.writeTimeout(20, TimeUnit.SECONDS);
    okHttpBuilder.connectTimeout(20, TimeUnit.SECONDS);
    // The interceptor runs for every request and reads Settings when the request is sent, not when
    // the client is built, so changed credentials apply to the next call without rebuilding the
    // client.
    okHttpBuilder.addInterceptor(new Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        request.addHeader("Accept", "application/json;versions=1");
        // The Authorization header is added only when a username is stored; without one, requests
        // go out with no credentials. Credentials.basic joins the two values with a colon and
        // Base64-encodes them behind the Basic prefix.
        if (!TextUtils.isEmpty(Settings.getUsername(PlusClub.get()))) {
          request.addHeader("Authorization", Credentials.basic(Settings.getUser(PlusClub.get()), Settings.getPin(PlusClub.get())));
        }
        return chain.proceed(request.build());
      }
    });
    okHttpClient = okHttpBuilder.build();
    // configureGson has to run before updateEndpoint, which hands gson to the converter and
    // okHttpClient to Retrofit.
    configureGson();
    updateEndpoint();
  }

  private void configureGson() {
    gson = new GsonBuilder()
        .create();
  }

  private void updateEndpoint() {
    // A base URL with a path must end in a slash or Retrofit throws here; the paths declared in
    // ApiInterface are resolved against Configuration.URL.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(Configuration.URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();

    apiInterface = retrofit.create(ApiInterface.class);
  }

  /**
   * Syncs the voucher lists with the server and stores them through handleVouchers. Every failure
   * path resets the stored data sync timestamp and reports -1, whatever the HTTP status was.
   */
  public final void voucherOverview(TimingLogger timingLogger, final VoucherDataSource.VoucherInteractionCallback voucherInteractionCallback) {
    CacheUtil.deleteCache(PlusClub.get());

    long lastSyncTimestamp = Settings.getLastDataSyncTimestamp(PlusClub.get());

    timingLogger.addSplit("start vouchers request");

    // A timestamp of zero means no sync has been recorded, so the full voucher lists are
    // requested; any other value asks only for changes since that moment.
    if (lastSyncTimestamp == 0) {
      apiInterface.getVouchers().enqueue(new Callback<VoucherOverview>() {
        @Override
        public void onResponse(Call<VoucherOverview> call, final retrofit2.Response<VoucherOverview> response) {
          // Unsuccessful responses and successful ones without a body both go to the else branch.
          if (response.isSuccessful() && response.body() != null) {
            // The handler runs on its own Thread because it reads and writes the database for
            // every voucher, and that work is kept off the callback thread, which is the main
            // thread on Android.
            new Thread() {
              @Override
              public void run() {
                handleVouchers(response.body(), timingLogger, voucherInteractionCallback);
              }
            }.start();
          } else {
            Settings.resetLastDataSyncTimestamp(PlusClub.get());
            voucherInteractionCallback.onError(-1);
          }
        }

        @Override
        public void onFailure(Call<VoucherOverview> call, Throwable t) {
          Settings.resetLastDataSyncTimestamp(PlusClub.get());
          voucherInteractionCallback.onError(-1);
        }
      });
    } else {
      // The timestamp is sent as ISO 8601 text from convertLongToISO8601String, in the device's
      // time zone with its offset.
      LastSyncDate lastSyncDate = new LastSyncDate(convertLongToISO8601String(lastSyncTimestamp));
      apiInterface.getVouchers(lastSyncDate).enqueue(new Callback<VoucherOverview>() {
        @Override
        public void onResponse(Call<VoucherOverview> call, final retrofit2.Response<VoucherOverview> response) {
          // As in the full path, handleVouchers calls onSuccess once the data has been written.
          if (response.isSuccessful() && response.body() != null) {
            new Thread() {
              @Override
              public void run() {
                handleVouchers(response.body(), timingLogger, voucherInteractionCallback);
              }
            }.start();
          } else {
            Settings.resetLastDataSyncTimestamp(PlusClub.get());
            voucherInteractionCallback.onError(-1);
          }
        }

        @Override
        public void onFailure(Call<VoucherOverview> call, Throwable t) {
          Settings.resetLastDataSyncTimestamp(PlusClub.get());
          voucherInteractionCallback.onError(-1);
        }
      });
    }
  }

  /**
   * Turns one VoucherOverview into database rows on a worker thread. A first pass tags each of the
   * four lists with its type, flags and category and parses its date texts. The lists are merged
   * into a HashSet, so entries that Voucher's equals and hashCode treat as equal are kept once. A
   * second pass builds ids, marks favorites, collects DELETED entries and strips HTML. Then the
   * set is written, the DELETED entries are removed again, and onSuccess(null) ends the method.
   */
  private void handleVouchers(VoucherOverview voucherOverview, TimingLogger tl, VoucherDataSource.VoucherInteractionCallback voucherInteractionCallback) {
    tl.addSplit("request for vouchers received");

    Set<Voucher> vouchers = new HashSet<>();

    // Gson leaves a list field null when the JSON has no such key, so each missing list becomes
    // empty and its loop below runs zero times.
    if (voucherOverview.giftVouchers == null) voucherOverview.giftVouchers = new ArrayList<>();
    if (voucherOverview.giveAwayVouchers == null) voucherOverview.giveAwayVouchers = new ArrayList<>();
    if (voucherOverview.redeemedVouchers == null) voucherOverview.redeemedVouchers = new ArrayList<>();
    if (voucherOverview.vouchers == null) voucherOverview.vouchers = new ArrayList<>();

    for (Voucher v : voucherOverview.giftVouchers) {
      v.type = "gift";
      // Categories are appended, not set, so a voucher keeps the categories it arrived with and
      // gains this one.
      v.voucherCategories.add("Geschenke");
      v.isGiftVoucher = true;
      v.isNormalVoucher = false;

      // The three parses share one try block, so the first text that fails skips the ones after
      // it: with a bad validFrom, validToInLong is set while validFromLong and createdLong keep
      // the values they had. The voucher is still added below.
      try {
        v.validToInLong = ISO8601Utils.parse(v.validTo, new ParsePosition(0)).getTime();
        v.validFromLong = ISO8601Utils.parse(v.validFrom, new ParsePosition(0)).getTime();
        v.createdLong = ISO8601Utils.parse(v.created, new ParsePosition(0)).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }

      vouchers.add(v);
    }

    for (Voucher v : voucherOverview.giveAwayVouchers) {
      v.type = "giveaway";
      v.voucherCategories.add("Giveaway");
      v.isGiveAwayVoucher = true;
      v.isNormalVoucher = false;

      try {
        v.validToInLong = ISO8601Utils.parse(v.validTo, new ParsePosition(0)).getTime();
        v.validFromLong = ISO8601Utils.parse(v.validFrom, new ParsePosition(0)).getTime();
        v.createdLong = ISO8601Utils.parse(v.created, new ParsePosition(0)).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }

      vouchers.add(v);
    }

    for (Voucher v : voucherOverview.redeemedVouchers) {
      v.type = "redeemed";
      v.isRedeemedVoucher = true;
      v.isNormalVoucher = false;

      // A stored copy of the same redeemed code passes on its startTimer when that is above zero,
      // so the server copy does not replace a timer already stored on the device; a local value of
      // 0, or no local row, leaves the server's value.
      Voucher localVoucher = PlusClub.get().db().voucherDao().getRedeemedVoucherByCode(v.voucherCode);

      if (localVoucher != null) {
        if (localVoucher.startTimer > 0) {
          v.startTimer = localVoucher.startTimer;
        }
      }

      try {
        v.validToInLong = ISO8601Utils.parse(v.validTo, new ParsePosition(0)).getTime();
        v.validFromLong = ISO8601Utils.parse(v.validFrom, new ParsePosition(0)).getTime();
        v.createdLong = ISO8601Utils.parse(v.created, new ParsePosition(0)).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }

      vouchers.add(v);
    }

    for (Voucher v : voucherOverview.vouchers) {
      v.type = "vouchers";
      v.isNormalVoucher = true;

      // status must be non-null for every voucher in this list, as equalsIgnoreCase is called on
      // it directly; ADDED in any letter case marks the voucher as new.
      if (v.status.equalsIgnoreCase("ADDED")) v.isNewVoucher = true;

      try {
        v.validToInLong = ISO8601Utils.parse(v.validTo, new ParsePosition(0)).getTime();
        v.validFromLong = ISO8601Utils.parse(v.validFrom, new ParsePosition(0)).getTime();
        v.createdLong = ISO8601Utils.parse(v.created, new ParsePosition(0)).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }

      vouchers.add(v);
    }

    tl.addSplit("start thread for further vouchers processing");

    TimingLogger logger = new TimingLogger(TAG, "voucher processing");

    List<Voucher> localVouchers = new ArrayList<>();
    List<Voucher> deletedVouchers = new ArrayList<>();
    // Second pass over the merged set, in the HashSet's iteration order rather than the server's.
    for (Voucher v : vouchers) {
      // createUniqueId runs before isVoucherFavorite reads v.id below, so the lookup uses the id
      // built here.
      v.createUniqueId();

      // Gift, giveaway and redeemed vouchers get the ADDED check here, since the first pass did it
      // only for the plain vouchers list.
      if (v.status.equalsIgnoreCase("ADDED")) v.isNewVoucher = true;

      if (PlusClub.get().db().voucherDao().isVoucherFavorite(v.id)) {
        v.isFavorite = true;
        // Favorite state comes from the database, not from the response, so a voucher marked
        // favorite on the device keeps that mark across syncs.
        v.voucherCategories.add("Favoriten");
      }

      // Unlike the ADDED check, this comparison is case-sensitive: only the exact text DELETED
      // puts a voucher on the list that is removed after insertion.
      if (v.status.equals("DELETED")) deletedVouchers.add(v);

      // Html.fromHtml turns stored markup into plain text; from API 24 the two-argument form with
      // FROM_HTML_MODE_LEGACY is used, below it the one-argument form, which is deprecated on
      // newer versions. Null fields stay null.
      if (Build.VERSION.SDK_INT >= 24) {
        if (v.name != null) {
          v.name = Html.fromHtml(v.name, Html.FROM_HTML_MODE_LEGACY).toString();
        }

        if (v.titleShort != null) {
          v.titleShort = Html.fromHtml(v.titleShort, Html.FROM_HTML_MODE_LEGACY).toString();
        }

        if (v.description != null) {
          v.description = Html.fromHtml(v.description, Html.FROM_HTML_MODE_LEGACY).toString();
        }

        if (v.location != null) {
          v.location = Html.fromHtml(v.location, Html.FROM_HTML_MODE_LEGACY).toString();
        }
      } else {
        if (v.name != null) {
          v.name = Html.fromHtml(v.name).toString();
        }

        if (v.titleShort != null) {
          v.titleShort = Html.fromHtml(v.titleShort).toString();
        }

        if (v.description != null) {
          v.description = Html.fromHtml(v.description).toString();
        }

        if (v.location != null) {
          v.location = Html.fromHtml(v.location).toString();
        }
      }
    }
    localVouchers.addAll(vouchers);

    // eventIds is emptied on every voucher before saving, so no event links from the response are
    // stored. A voucherType of BIRTHDAY in any letter case makes the voucher a gift, even one from
    // the plain list, which then still has isNormalVoucher true. voucherType must be non-null
    // here.
    for (Voucher v : localVouchers) {
      v.eventIds.clear();

      if (v.voucherType.equalsIgnoreCase("BIRTHDAY")) {
        v.isGiftVoucher = true;

        v.voucherCategories.add("Geschenke");
      }
    }

    // The sync timestamp is set before the database writes below, so the next delta request counts
    // from this moment even if those writes are still running or throw.
    Settings.setLastDataSyncTimestamp(PlusClub.get());

    // For a VISITOR user the incoming vouchers are deleted first, so each row is removed before it
    // is inserted again.
    if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
      PlusClub.get().db().voucherDao().deleteListOfVouchers(localVouchers);
    }

    PlusClub.get().db().voucherDao().insertListOfVouchers(localVouchers);

    // Deleted vouchers are inserted with the rest and only then removed; this order leaves them
    // absent from the database whether or not a row for them existed before.
    PlusClub.get().db().voucherDao().deleteListOfVouchers(deletedVouchers);

    logger.addSplit("voucher saving finished");
    logger.dumpToLog();

    // The success callback carries null rather than a voucher code.
    voucherInteractionCallback.onSuccess(null);
  }

  /**
   * Asks the server for the vouchers behind one code and stores them; the caller receives the
   * stored row for that code, not the response. An unsuccessful answer passes its HTTP status to
   * onDataNotAvailable, a transport failure passes -1.
   */
  public final void getVoucherByCode(final String code, VoucherDataSource.GetVoucherCallback getVoucherCallback) {
    apiInterface.getVoucherByCode(code).enqueue(new Callback<VoucherOverview>() {
      @Override
      public void onResponse(Call<VoucherOverview> call, final retrofit2.Response<VoucherOverview> response) {
        if (!response.isSuccessful() || response.body() == null) {
          getVoucherCallback.onDataNotAvailable(response.code());
          return;
        }

        new Thread() {
          @Override
          public void run() {
            handleVoucherByCode(response.body(), code, getVoucherCallback);
          }
        }.start();
      }

      @Override
      public void onFailure(Call<VoucherOverview> call, Throwable t) {
        getVoucherCallback.onDataNotAvailable(-1);
      }
    });
  }

  /**
   * Stores each voucher of the four lists one by one with insertVoucher, after giving it an id,
   * type, flags and parsed validTo and validFrom; created is not parsed here. Unlike
   * handleVouchers, the lists are not null-checked, so all four must be present in the response.
   * The redeemed loop keeps a local startTimer above zero, as handleVouchers does.
   */
  private void handleVoucherByCode(VoucherOverview voucherOverview, String voucherCode, VoucherDataSource.GetVoucherCallback getVoucherCallback) {
    Voucher localVoucher = new Voucher();

    for (Voucher v : voucherOverview.giftVouchers) {
      v.createUniqueId();
      v.type = "gift";
      v.voucherCategories.add("Geschenke");
      v.isGiftVoucher = true;
      v.isNormalVoucher = false;

      try {
        v.validToInLong = ISO8601Utils.parse(v.validTo, new ParsePosition(0)).getTime();
        v.validFromLong = ISO8601Utils.parse(v.validFrom, new ParsePosition(0)).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }

      if (PlusClub.get().db().voucherDao().isVoucherFavorite(v.id)) {
        v.isFavorite = true;
        v.voucherCategories.add("Favoriten");
      }

      PlusClub.get().db().voucherDao().insertVoucher(v);
    }

    for (Voucher v : voucherOverview.giveAwayVouchers) {
      v.createUniqueId();
      v.type = "giveaway";
      v.voucherCategories.add("Giveaway");
      v.isGiveAwayVoucher = true;
      v.isNormalVoucher = false;

      try {
        v.validToInLong = ISO8601Utils.parse(v.validTo, new ParsePosition(0)).getTime();
        v.validFromLong = ISO8601Utils.parse(v.validFrom, new ParsePosition(0)).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }

      if (PlusClub.get().db().voucherDao().isVoucherFavorite(v.id)) {
        v.isFavorite = true;
        v.voucherCategories.add("Favoriten");
      }

      PlusClub.get().db().voucherDao().insertVoucher(v);
    }

    for (Voucher v : voucherOverview.redeemedVouchers) {
      v.createUniqueId();
      v.type = "redeemed";
      v.isRedeemedVoucher = true;
      v.isNormalVoucher = false;

      try {
        v.validToInLong = ISO8601Utils.parse(v.validTo, new ParsePosition(0)).getTime();
        v.validFromLong = ISO8601Utils.parse(v.validFrom, new ParsePosition(0)).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }

      if (PlusClub.get().db().voucherDao().isVoucherFavorite(v.id)) {
        v.isFavorite = true;
        v.voucherCategories.add("Favoriten");
      }

      localVoucher = PlusClub.get().db().voucherDao().getRedeemedVoucherByCode(v.voucherCode);

      if (localVoucher != null) {
        if (localVoucher.startTimer > 0) {
          v.startTimer = localVoucher.startTimer;
        }
      }

      PlusClub.get().db().voucherDao().insertVoucher(v);
    }

    for (Voucher v : voucherOverview.vouchers) {
      v.createUniqueId();
      v.type = "vouchers";
      v.isNormalVoucher = true;

      try {
        v.validToInLong = ISO8601Utils.parse(v.validTo, new ParsePosition(0)).getTime();
        v.validFromLong = ISO8601Utils.parse(v.validFrom, new ParsePosition(0)).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }

      if (PlusClub.get().db().voucherDao().isVoucherFavorite(v.id)) {
        v.isFavorite = true;
        v.voucherCategories.add("Favoriten");
      }

      PlusClub.get().db().voucherDao().insertVoucher(v);
    }

    // The result is read back from the database by the requested code, so it reflects the rows
    // just written, including any favorite flag found for them.
    getVoucherCallback.onVoucherLoaded(PlusClub.get().db().voucherDao().getVoucherByCode(voucherCode));
  }

  /**
   * Tells the server to fetch the voucher for this code. The response has no body, so on success
   * the caller gets the row stored locally under that code, read on a worker thread.
   */
  public final void fetchVoucher(final String voucherCode, final VoucherDataSource.GetVoucherCallback getVoucherCallback) {
    apiInterface.fetchVoucher(voucherCode).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
        if (!response.isSuccessful()) {
          getVoucherCallback.onDataNotAvailable(response.code());
          return;
        }

        new Thread() {
          @Override
          public void run() {
            Voucher voucher = PlusClub.get().db().voucherDao().getVoucherByCode(voucherCode);
            getVoucherCallback.onVoucherLoaded(voucher);
          }
        }.start();
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        getVoucherCallback.onDataNotAvailable(-1);
      }
    });
  }

  /**
   * Reports the giveaway of a code to the server and writes nothing locally. Success passes the
   * code back through onSuccess, an HTTP error passes its status and a transport failure -1.
   */
  public final void giveAwayVoucher(final String voucherCode, final VoucherDataSource.VoucherInteractionCallback voucherInteractionCallback) {
    apiInterface.giveAway(voucherCode).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
        if (!response.isSuccessful()) {
          voucherInteractionCallback.onError(response.code());
          return;
        }

        voucherInteractionCallback.onSuccess(voucherCode);
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        voucherInteractionCallback.onError(-1);
      }
    });
  }

  /**
   * Redeems one code. Offline, the redemption is queued and the method returns without calling
   * getVoucherCallback at all. Online, the code is sent as a single RedeemItem inside a
   * RedeemItemList, and the answer is split three ways: 409, other errors and success.
   */
  public final void redeemVoucher(final String voucherCode, Integer branchId, Integer eventId, final String redeemed, final Boolean redeemedOffline, final VoucherDataSource.GetVoucherCallback getVoucherCallback) {
    if (!PlusClub.get().connectivity().isOnline()) {
      // offline: store the redemption for a later upload
      UploadService.storeVoucherCodeForUpload(PlusClub.get(), voucherCode, branchId, eventId, redeemed, redeemedOffline);
      return;
    }

    RedeemItemList redeemItemList = new RedeemItemList();
    RedeemItem redeemItem = new RedeemItem();
    redeemItem.voucherCode = voucherCode;
    redeemItem.branchId = branchId;
    redeemItem.eventId = eventId;
    redeemItem.redeemed = redeemed;
    redeemItem.redeemedOffline = redeemedOffline;
    redeemItemList.redeemItems.add(redeemItem);
    apiInterface.redeemVoucher(redeemItemList).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
        // Any unsuccessful status other than 409 reports -1; a 409 falls through to its own branch
        // below.
        if (!response.isSuccessful() && response.code() != 409) {
          getVoucherCallback.onDataNotAvailable(-1);
          return;
        }

        // code 409 conflict: the voucher is already redeemed. It is stored as redeemed, and the
        // caller is told that this redeem failed.
        if (response.code() == 409) {
          // Retrofit calls back on the main thread on Android only; a toast needs a looper thread.
          new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(PlusClub.get(), "Der Gutschein ist bereits als eingel\u00f6st markiert!", Toast.LENGTH_SHORT).show());
          new Thread() {
            @Override
            public void run() {
              Log.e(TAG, "[redeemVoucher] Already Redeemed!");

              // The local row for this code must exist, as its fields are set directly; the time
              // of this answer becomes its startTimer before it is written back through
              // insertListOfVouchers.
              Voucher redeemedVoucher = PlusClub.get().db().voucherDao().getVoucherByCode(voucherCode);
              redeemedVoucher.createUniqueId();
              redeemedVoucher.isRedeemedVoucher = true;
              redeemedVoucher.startTimer = System.currentTimeMillis();

              List<Voucher> redeemedVouchers = new ArrayList<>();
              redeemedVouchers.add(redeemedVoucher);

              PlusClub.get().db().voucherDao().insertListOfVouchers(redeemedVouchers);
              getVoucherCallback.onDataNotAvailable(-1);
            }
          }.start();
          return;
        }

        // On success this method writes nothing itself; the caller gets whatever row is stored
        // locally under the code.
        new Thread() {
          @Override
          public void run() {
            Voucher voucher = PlusClub.get().db().voucherDao().getVoucherByCode(voucherCode);
            getVoucherCallback.onVoucherLoaded(voucher);
          }
        }.start();
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        getVoucherCallback.onDataNotAvailable(-1);
      }
    });
  }

  /**
   * Syncs contests in the same way as vouchers, but hands the server list to onContestsLoaded at
   * once while handleConstests stores it on a separate thread, so the caller can receive the list
   * before it is in the database. Only a null body counts as an error, which Retrofit also gives
   * for unsuccessful responses.
   */
  public final void contests(final ContestDataSource.GetContestsCallback getContestsCallback) {
    CacheUtil.deleteCache(PlusClub.get());

    long lastSyncTimestamp = Settings.getLastContestSyncTimestamp(PlusClub.get());

    if (lastSyncTimestamp != 0) {
      LastSyncDate lastSyncDate = new LastSyncDate(convertLongToISO8601String(lastSyncTimestamp));
      apiInterface.getContests(lastSyncDate).enqueue(new Callback<List<Contest>>() {
        @Override
        public void onResponse(Call<List<Contest>> call, final retrofit2.Response<List<Contest>> response) {
          if (response.body() == null) {
            Settings.resetLastContestSyncTimestamp(PlusClub.get());
            getContestsCallback.onError();
            return;
          }

          new Thread() {
            @Override
            public void run() {
              handleConstests(response.body());
            }
          }.start();

          getContestsCallback.onContestsLoaded(response.body());
        }

        @Override
        public void onFailure(Call<List<Contest>> call, Throwable t) {
          Settings.resetLastContestSyncTimestamp(PlusClub.get());
          getContestsCallback.onError();
        }
      });
    } else {
      apiInterface.getContests().enqueue(new Callback<List<Contest>>() {
        @Override
        public void onResponse(Call<List<Contest>> call, final retrofit2.Response<List<Contest>> response) {
          if (response.body() == null) {
            Settings.resetLastContestSyncTimestamp(PlusClub.get());
            getContestsCallback.onError();
            return;
          }

          new Thread() {
            @Override
            public void run() {
              handleConstests(response.body());
            }
          }.start();

          getContestsCallback.onContestsLoaded(response.body());
        }

        @Override
        public void onFailure(Call<List<Contest>> call, Throwable t) {
          Settings.resetLastContestSyncTimestamp(PlusClub.get());
          getContestsCallback.onError();
        }
      });
    }
  }

  /**
   * Stores a contest batch: every contest is inserted, then those with status DELETED are removed,
   * and the contest sync timestamp is set only after both writes. status must be non-null for each
   * contest.
   */
  private void handleConstests(List<Contest> contests) {
    List<Contest> deletedContests = new ArrayList<>();

    for (Contest c : contests) {
      if (c.status.equals("DELETED")) deletedContests.add(c);
    }

    // The try block wraps the whole loop, so one validTo that fails to parse ends it: with three
    // contests and a bad second date, only the first gets validToLong, yet all three are still
    // saved below.
    try {
      for (Contest c : contests) {
        c.validToLong = ISO8601Utils.parse(c.validTo, new ParsePosition(0)).getTime();
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    PlusClub.get().db().contestDao().insertContest(contests);

    PlusClub.get().db().contestDao().deleteContestList(deletedContests);

    Settings.setLastContestSyncTimestamp(PlusClub.get());
  }

  /**
   * Event sync with the same shape as the contest sync. The server list reaches onEventsLoaded
   * before handleEvents has saved it, and any failure resets the event timestamp and reports -1.
   * timingLogger is passed on to the worker thread, which adds its splits there.
   */
  public void events(TimingLogger timingLogger, final EventDataSource.GetEventsCallback getEventsCallback) {
    CacheUtil.deleteCache(PlusClub.get());

    long lastSyncTimestamp = Settings.getLastEventSyncTimestamp(PlusClub.get());

    if (lastSyncTimestamp != 0) {
      LastSyncDate lastSyncDate = new LastSyncDate(convertLongToISO8601String(lastSyncTimestamp));
      apiInterface.getEvents(lastSyncDate).enqueue(new Callback<List<Event>>() {
        @Override
        public void onResponse(Call<List<Event>> call, final retrofit2.Response<List<Event>> response) {
          if (response.body() == null) {
            Settings.resetLastEventSyncTimestamp(PlusClub.get());
            getEventsCallback.onDataNotAvailable(-1);
            return;
          }

          new Thread() {
            @Override
            public void run() {
              handleEvents(response.body(), timingLogger);
            }
          }.start();

          getEventsCallback.onEventsLoaded(response.body());
        }

        @Override
        public void onFailure(Call<List<Event>> call, Throwable t) {
          Settings.resetLastEventSyncTimestamp(PlusClub.get());
          getEventsCallback.onDataNotAvailable(-1);
        }
      });
    } else {
      apiInterface.getEvents().enqueue(new Callback<List<Event>>() {
        @Override
        public void onResponse(Call<List<Event>> call, final retrofit2.Response<List<Event>> response) {
          if (response.body() == null) {
            Settings.resetLastEventSyncTimestamp(PlusClub.get());
            getEventsCallback.onDataNotAvailable(-1);
            return;
          }

          new Thread() {
            @Override
            public void run() {
              handleEvents(response.body(), timingLogger);
            }
          }.start();

          getEventsCallback.onEventsLoaded(response.body());
        }

        @Override
        public void onFailure(Call<List<Event>> call, Throwable t) {
          Settings.resetLastEventSyncTimestamp(PlusClub.get());
          getEventsCallback.onDataNotAvailable(-1);
        }
      });
    }
  }

  /**
   * Prepares and stores an event batch. Each event first gets its identifier and date, DELETED and
   * MODIFIED entries are collected, a distance is computed when the address has both coordinates,
   * and HTML is stripped from name, description and location.
   */
  private void handleEvents(List<Event> events, TimingLogger timingLogger) {
    timingLogger.addSplit("events request finished");

    List<Event> deletedEvents = new ArrayList<>();
    List<Event> modifiedEvents = new ArrayList<>();

    Set<Integer> eventIds = new HashSet<>();

    for (Event e : events) {
      e.createIdentifier();
      e.addDate();

      if (e.status.equals("DELETED")) {
        deletedEvents.add(e);
      }

      // The eventId of a MODIFIED event goes into a set, so each id is looked up once below even
      // when several entries share it.
      if (e.status.equals("MODIFIED")) {
        modifiedEvents.add(e);
        eventIds.add(e.eventId);
      }

      if (e.address != null && e.address.latitude != null && e.address.longitude != null) {
        // Distance is measured from the last known location in Settings, and the
        // SortHelper.distFrom result is divided by 1000, so 2500 becomes 2.5. Events without both
        // coordinates keep their incoming distance.
        e.distance = SortHelper.distFrom(new LatLng(e.address.latitude, e.address.longitude), Settings.getLastKnownLocation(PlusClub.get())) / 1000.0F;
      }

      if (Build.VERSION.SDK_INT >= 24) {
        if (e.name != null) {
          e.name = Html.fromHtml(e.name, Html.FROM_HTML_MODE_LEGACY).toString();
        }

        if (e.description != null) {
          e.description = Html.fromHtml(e.description, Html.FROM_HTML_MODE_LEGACY).toString();
        }

        if (e.location != null) {
          e.location = Html.fromHtml(e.location, Html.FROM_HTML_MODE_LEGACY).toString();
        }
      } else {
        if (e.name != null) {
          e.name = Html.fromHtml(e.name).toString();
        }

        if (e.description != null) {
          e.description = Html.fromHtml(e.description).toString();
        }

        if (e.location != null) {
          e.location = Html.fromHtml(e.location).toString();
        }
      }
    }

    // Every stored row with a modified eventId joins the delete list, so rows of the older version
    // of that event are removed before the new batch is inserted.
    for (Integer id : eventIds) {
      modifiedEvents.addAll(PlusClub.get().db().eventDao().eventById(id));
    }

    // Order matters: old rows of modified events go first, then the whole batch is inserted, then
    // DELETED entries are removed; deleting after the insert leaves them absent whether or not
    // they were stored before.
    PlusClub.get().db().eventDao().deleteEventList(modifiedEvents);
    PlusClub.get().db().eventDao().insertEventList(events);
    PlusClub.get().db().eventDao().deleteEventList(deletedEvents);

    // The event timestamp is set only after the three writes, unlike the voucher sync.
    Settings.setLastEventSyncTimestamp(PlusClub.get());

    timingLogger.addSplit("events saved in db");
  }

  /**
   * Requests the branches for the given import ids, sent as a BranchImportIds body; an empty set
   * sends an empty id list. The server list goes to onSuccess at once while insertBranch stores it
   * on a worker thread. No sync timestamp is involved, and an error or a null body reports onError
   * without a code.
   */
  public final void branches(Set<Integer> importIds, final BranchDataSource.GetBranchesCallback getBranchesCallback) {
    CacheUtil.deleteCache(PlusClub.get());

    BranchImportIds branchImportIds = new BranchImportIds();
    branchImportIds.ids.addAll(importIds);
    apiInterface.getBranches(branchImportIds).enqueue(new Callback<BranchList>() {
      @Override
      public void onResponse(Call<BranchList> call, final retrofit2.Response<BranchList> response) {
        if (!response.isSuccessful() || response.body() == null) {
          getBranchesCallback.onError();
          return;
        }

        new Thread() {
          @Override
          public void run() {
            PlusClub.get().db().branchDao().insertBranch(response.body().branches);
          }
        }.start();

        getBranchesCallback.onSuccess(response.body().branches);
      }

      @Override
      public void onFailure(Call<BranchList> call, Throwable t) {
        getBranchesCallback.onError();
      }
    });
  }

  /**
   * Replaces the stored search terms with the server's; the caller gets the response object at
   * once, before the worker thread has stored it.
   */
  public final void getSearchTerms(final SearchTermDataSource.GetSearchTermsCallback getSearchTermsCallback) {
    apiInterface.getSearchTerms().enqueue(new Callback<SearchTerm>() {
      @Override
      public void onResponse(Call<SearchTerm> call, final retrofit2.Response<SearchTerm> response) {
        if (!response.isSuccessful() || response.body() == null) {
          getSearchTermsCallback.onError();
          return;
        }

        new Thread() {
          @Override
          public void run() {
            // deleteAll runs before insertSearchTerm on the same thread, so once both finish the
            // table holds only the new terms.
            PlusClub.get().db().searchTermDao().deleteAll();
            PlusClub.get().db().searchTermDao().insertSearchTerm(response.body());
          }
        }.start();

        getSearchTermsCallback.onSuccess(response.body());
      }

      @Override
      public void onFailure(Call<SearchTerm> call, Throwable t) {
        getSearchTermsCallback.onError();
      }
    });
  }

  /**
   * Loads only the redeemed vouchers. The request carries no timestamp, yet failures still reset
   * the redeemed sync timestamp, and handleRedeemedVouchers sets it on success.
   */
  public void loadRedeemedVouchers(final VoucherDataSource.GetVouchersCallback getVouchersCallback) {
    apiInterface.getRedeemedVouchers().enqueue(new Callback<VoucherOverview>() {
      @Override
      public void onResponse(Call<VoucherOverview> call, final retrofit2.Response<VoucherOverview> response) {
        if (!response.isSuccessful() || response.body() == null) {
          getVouchersCallback.onDataNotAvailable(-1);
          Settings.resetLastRedeemedSyncTimestamp(PlusClub.get());
          return;
        }

        new Thread() {
          @Override
          public void run() {
            handleRedeemedVouchers(response.body(), getVouchersCallback);
          }
        }.start();
      }

      @Override
      public void onFailure(Call<VoucherOverview> call, Throwable t) {
        getVouchersCallback.onDataNotAvailable(-1);
        Settings.resetLastRedeemedSyncTimestamp(PlusClub.get());
      }
    });
  }

  /**
   * Stores redeemed vouchers and returns them. The first loop tags each entry, keeps a local
   * startTimer above zero for the same code and parses validTo and validFrom; the second collects
   * DELETED entries and strips HTML. The list given to onVouchersLoaded still holds the DELETED
   * entries, which are removed only from the database.
   */
  private void handleRedeemedVouchers(VoucherOverview voucherOverview, VoucherDataSource.GetVouchersCallback getVouchersCallback) {
    if (voucherOverview.redeemedVouchers == null) voucherOverview.redeemedVouchers = new ArrayList<>();

    for (Voucher v : voucherOverview.redeemedVouchers) {
      v.createUniqueId();
      v.type = "redeemed";
      v.isRedeemedVoucher = true;
      v.isNormalVoucher = false;

      Voucher localVoucher = PlusClub.get().db().voucherDao().getRedeemedVoucherByCode(v.voucherCode);

      if (localVoucher != null) {
        if (localVoucher.startTimer > 0) {
          v.startTimer = localVoucher.startTimer;
        }
      }

      // Both parses share one try block, so a bad validTo leaves validFromLong unparsed as well.
      try {
        v.validToInLong = ISO8601Utils.parse(v.validTo, new ParsePosition(0)).getTime();
        v.validFromLong = ISO8601Utils.parse(v.validFrom, new ParsePosition(0)).getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    List<Voucher> vouchers = new ArrayList<>();
    List<Voucher> deletedVouchers = new ArrayList<>();
    for (Voucher v : voucherOverview.redeemedVouchers) {
      v.createUniqueId();

      if (v.status.equals("DELETED")) deletedVouchers.add(v);

      if (Build.VERSION.SDK_INT >= 24) {
        if (v.name != null) {
          v.name = Html.fromHtml(v.name, Html.FROM_HTML_MODE_LEGACY).toString();
        }

        if (v.titleShort != null) {
          v.titleShort = Html.fromHtml(v.titleShort, Html.FROM_HTML_MODE_LEGACY).toString();
        }

        if (v.description != null) {
          v.description = Html.fromHtml(v.description, Html.FROM_HTML_MODE_LEGACY).toString();
        }

        if (v.location != null) {
          v.location = Html.fromHtml(v.location, Html.FROM_HTML_MODE_LEGACY).toString();
        }
      } else {
        if (v.name != null) {
          v.name = Html.fromHtml(v.name).toString();
        }

        if (v.titleShort != null) {
          v.titleShort = Html.fromHtml(v.titleShort).toString();
        }

        if (v.description != null) {
          v.description = Html.fromHtml(v.description).toString();
        }

        if (v.location != null) {
          v.location = Html.fromHtml(v.location).toString();
        }
      }
    }
    vouchers.addAll(voucherOverview.redeemedVouchers);

    // Insert before delete, as in handleVouchers, so DELETED entries end up absent from the
    // database.
    PlusClub.get().db().voucherDao().insertListOfVouchers(vouchers);

    PlusClub.get().db().voucherDao().deleteListOfVouchers(deletedVouchers);

    Settings.setLastRedeemedSyncTimestamp(PlusClub.get());

    getVouchersCallback.onVouchersLoaded(vouchers);
  }

  private String getBranchImportIdsForJson(Set<Integer> importIds) {
    StringBuilder json = new StringBuilder();
    int count = 0;
    for (Integer importId : importIds) {
      json.append(importId);
      count++;

      if (count < importIds.size()) {
        json.append(", ");
      }
    }

    return json.toString();
  }

  /**
   * Checks a username and PIN by fetching the profile with them. A body means success: the profile
   * is stored on a worker thread and also handed to onProfileLoaded at once, and the new
   * credentials stay in Settings.
   */
  public final void profile(final String username, final String pin, final UserDataSource.GetProfileCallback getProfileCallback) {
    // The credentials are stored before the request because the interceptor reads them from
    // Settings. This call is the first one sent with them. When the request fails, the ones held
    // before it are put back.
    final String previousUsername = Settings.getUsername(PlusClub.get());
    final String previousPin = Settings.getPin(PlusClub.get());
    Settings.setUsername(PlusClub.get(), username);
    Settings.setPin(PlusClub.get(), pin);

    apiInterface.getProfile().enqueue(new Callback<Profile>() {
      @Override
      public void onResponse(Call<Profile> call, final retrofit2.Response<Profile> response) {
        // A null body covers both an unsuccessful status and an empty answer, and each is reported
        // as -1 with the text error, whatever the HTTP status was.
        if (response.body() == null) {
          Settings.setUsername(PlusClub.get(), previousUsername);
          Settings.setPin(PlusClub.get(), previousPin);
          getProfileCallback.onDataNotAvailable(-1, "error");
          return;
        }

        new Thread() {
          @Override
          public void run() {
            PlusClub.get().db().profileDao().insertProfile(response.body());
          }
        }.start();

        getProfileCallback.onProfileLoaded(response.body());
      }

      @Override
      public void onFailure(Call<Profile> call, Throwable t) {
        Settings.setUsername(PlusClub.get(), previousUsername);
        Settings.setPin(PlusClub.get(), previousPin);
        getProfileCallback.onDataNotAvailable(-1, "error");
      }
    });
  }

  /**
   * Submits a guest request and returns the profile from the answer without storing it.
   */
  public void guestRequest(GuestRequest guestRequest, final UserDataSource.GetProfileCallback getProfileCallback) {
    apiInterface.guestRequest(guestRequest).enqueue(new Callback<Profile>() {
      @Override
      public void onResponse(Call<Profile> call, retrofit2.Response<Profile> response) {
        // 409 is checked before the body because an error response has no body; it is the only
        // status reported with its own code, and any other missing body gives -1.
        if (response.code() == 409) {
          getProfileCallback.onDataNotAvailable(409, "Mail already exists");
          return;
        }

        if (response.body() == null) {
          getProfileCallback.onDataNotAvailable(-1, "response body is null");
          return;
        }

        getProfileCallback.onProfileLoaded(response.body());
      }

      @Override
      public void onFailure(Call<Profile> call, Throwable t) {
        getProfileCallback.onDataNotAvailable(-1, "failure");
      }
    });
  }

  /**
   * Starts PIN recovery. An HTTP error passes its status and message to onFailure, a transport
   * failure passes -1 and the text error.
   */
  public final void recoverPin(PinRecoveryRequest pinRecoveryRequest, final UserDataSource.InteractionCallback interactionCallback) {
    apiInterface.recoverPin(pinRecoveryRequest).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
        if (response.isSuccessful()) {
          interactionCallback.onSuccess();
        } else {
          interactionCallback.onFailure(response.code(), response.message());
        }
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        interactionCallback.onFailure(-1, "error");
      }
    });
  }

  /**
   * Sends the rating status and, on success, copies it into the stored profile on a worker thread.
   * onSuccess is called without waiting for that write, the stored profile must exist because its
   * field is set directly, and an HTTP error reports -1 rather than its status.
   */
  public void setRatingStatus(final String rateStatus, final UserDataSource.InteractionCallback interactionCallback) {
    apiInterface.setRatingStatus(rateStatus).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
        if (!response.isSuccessful()) {
          interactionCallback.onFailure(-1, "error");
          return;
        }

        new Thread() {
          @Override
          public void run() {
            Profile profile = PlusClub.get().db().profileDao().getProfile();
            profile.ratingStatus = rateStatus;
            PlusClub.get().db().profileDao().insertProfile(profile);
          }
        }.start();

        interactionCallback.onSuccess();
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        interactionCallback.onFailure(-1, "error");
      }
    });
  }

  /**
   * Loads the state list, stores it on a worker thread and hands it to statesLoaded at once. An
   * unsuccessful answer passes its status and message; a successful one with no body also goes to
   * onFailure, with its 2xx status.
   */
  public void states(final StateDataSource.GetStatesCallback getStatesCallback) {
    CacheUtil.deleteCache(PlusClub.get());

    apiInterface.getStates().enqueue(new Callback<StateList>() {
      @Override
      public void onResponse(Call<StateList> call, final retrofit2.Response<StateList> response) {
        if (!response.isSuccessful() || response.body() == null) {
          getStatesCallback.onFailure(response.code(), response.message());
          return;
        }

        new Thread() {
          @Override
          public void run() {
            PlusClub.get().db().stateDao().insertState(response.body().states);
          }
        }.start();

        getStatesCallback.statesLoaded(response.body().states);
      }

      @Override
      public void onFailure(Call<StateList> call, Throwable t) {
        getStatesCallback.onFailure(-1, "error");
      }
    });
  }

  /**
   * News sync. The delta path passes truncate false, so new entries are merged into the stored
   * news; the full path passes true, so all stored news is deleted first. In both paths the server
   * list reaches onNewsLoaded while handleNews saves it on its own thread, and failures reset the
   * news timestamp.
   */
  public void news(final NewsDataSource.GetNewsCallback getNewsCallback) {
    CacheUtil.deleteCache(PlusClub.get());

    long lastSyncTimestamp = Settings.getLastNewsSyncTimestamp(PlusClub.get());

    if (lastSyncTimestamp != 0) {
      LastSyncDate lastSyncDate = new LastSyncDate(convertLongToISO8601String(lastSyncTimestamp));
      apiInterface.getNews(lastSyncDate).enqueue(new Callback<List<News>>() {
        @Override
        public void onResponse(Call<List<News>> call, final retrofit2.Response<List<News>> response) {
          if (!response.isSuccessful() || response.body() == null) {
            getNewsCallback.onError();
            Settings.resetLastNewsSyncTimestamp(PlusClub.get());
            return;
          }

          new Thread() {
            @Override
            public void run() {
              handleNews(response.body(), false);
            }
          }.start();

          getNewsCallback.onNewsLoaded(response.body());
        }

        @Override
        public void onFailure(Call<List<News>> call, Throwable t) {
          Settings.resetLastNewsSyncTimestamp(PlusClub.get());
          getNewsCallback.onError();
        }
      });
    } else {
      apiInterface.getNews().enqueue(new Callback<List<News>>() {
        @Override
        public void onResponse(Call<List<News>> call, final retrofit2.Response<List<News>> response) {
          if (!response.isSuccessful() || response.body() == null) {
            Settings.resetLastNewsSyncTimestamp(PlusClub.get());
            getNewsCallback.onError();
            return;
          }

          new Thread() {
            @Override
            public void run() {
              handleNews(response.body(), true);
            }
          }.start();

          getNewsCallback.onNewsLoaded(response.body());
        }

        @Override
        public void onFailure(Call<List<News>> call, Throwable t) {
          Settings.resetLastNewsSyncTimestamp(PlusClub.get());
          getNewsCallback.onError();
        }
      });
    }
  }

  /**
   * Stores a news batch. The list is reversed in place, so rows are inserted in the opposite order
   * from the server's: A, B, C arrive and are inserted as C, B, A.
   */
  private void handleNews(List<News> newsList, boolean truncate) {
    Collections.reverse(newsList);

    List<News> deletedNewsList = new ArrayList<>();

    for (News n : newsList) {
      // This check ignores case, so deleted and DELETED both count.
      if (n.status.equalsIgnoreCase("DELETED")) {
        deletedNewsList.add(n);
      }
    }

    // A full sync empties the table first, so news missing from the full list is not kept.
    if (truncate) {
      PlusClub.get().db().newsDao().deleteAll();
    }

    PlusClub.get().db().newsDao().insertNews(newsList);

    PlusClub.get().db().newsDao().deleteNewsList(deletedNewsList);

    Settings.setLastNewsSyncTimestamp(PlusClub.get());
  }

  /**
   * Marks one news item read on the server and on the device. Without a stored username no request
   * is sent and onError is called at once, since the interceptor would add no Authorization
   * header.
   */
  public void readNews(final Integer id, final NewsDataSource.ReadCallback readCallback) {
    CacheUtil.deleteCache(PlusClub.get());

    if (TextUtils.isEmpty(Settings.getUsername(PlusClub.get()))) {
      readCallback.onError();
      return;
    }

    apiInterface.readNews(id).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
        if (!response.isSuccessful()) {
          readCallback.onError();
          return;
        }

        new Thread() {
          @Override
          public void run() {
            // The item must be stored locally, as isRead is set on it directly; onRead below is
            // called without waiting for this write.
            News news = PlusClub.get().db().newsDao().getNewsById(id);
            news.isRead = true;
            PlusClub.get().db().newsDao().insertNews(news);
          }
        }.start();

        readCallback.onRead();
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        readCallback.onError();
      }
    });
  }

  /**
   * Fetches the GDPR record for a device id and platform id and passes it on unchanged; nothing is
   * stored, and any error or null body gives onLoadingFailed.
   */
  public void getGdpr(final String deviceId, final int platformId, final GdprDataSource.GetGdprCallback getGdprCallback) {
    apiInterface.getGdpr(deviceId, platformId).enqueue(new Callback<KelagGDPR>() {
      @Override
      public void onResponse(Call<KelagGDPR> call, retrofit2.Response<KelagGDPR> response) {
        if (!response.isSuccessful() || response.body() == null) {
          getGdprCallback.onLoadingFailed();
          return;
        }

        getGdprCallback.onGdprLoaded(response.body());
      }

      @Override
      public void onFailure(Call<KelagGDPR> call, Throwable t) {
        getGdprCallback.onLoadingFailed();
      }
    });
  }

  /**
   * Sends the given GDPR object to the server; only success or failure is reported, with no status
   * code.
   */
  public void handleGdpr(KelagGDPR kelagGDPR, final GdprDataSource.GdprInteractionCallback gdprInteractionCallback) {
    apiInterface.handleGdpr(kelagGDPR).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
        if (!response.isSuccessful()) {
          gdprInteractionCallback.onFailure();
          return;
        }

        gdprInteractionCallback.onSuccess();
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        gdprInteractionCallback.onFailure();
      }
    });
  }

  /**
   * Reconciles favorites between server and device. Local favorites whose id the server list lacks
   * are sent with addFavorite and added to that list, then every id in the list marks the matching
   * stored voucher as favorite. Example: with server ids 1 and 2 and local favorites 2 and 5,
   * voucher 5 is sent, the list becomes 1, 2, 5, and stored vouchers 1, 2 and 5 are marked.
   * onSuccess(null) does not wait for the addFavorite calls, whose results are only logged.
   */
  public void favorites(final VoucherDataSource.VoucherInteractionCallback voucherInteractionCallback) {
    apiInterface.favorites().enqueue(new Callback<FavoriteList>() {
      @Override
      public void onResponse(Call<FavoriteList> call, retrofit2.Response<FavoriteList> response) {
        if (!response.isSuccessful() || response.body() == null) {
          voucherInteractionCallback.onError(-1);
          return;
        }

        new Thread() {
          @Override
          public void run() {
            FavoriteList favoriteList = response.body();

            List<Voucher> localFavorites = PlusClub.get().db().voucherDao().getFavorites();
            for (Voucher v : localFavorites) {
              if (!favoriteList.favoriteIds.contains(v.id)) {
                addFavorite(v, new VoucherDataSource.GetVoucherCallback() {
                  @Override
                  public void onVoucherLoaded(Voucher voucher) {
                    Log.v(TAG, "[addVoucher] success");
                  }

                  @Override
                  public void onDataNotAvailable(int errorCode) {
                    Log.v(TAG, "[addVoucher] failed with code " + errorCode);
                  }
                });

                // Adding the id here lets the loop below flag this voucher too, before the server
                // has answered the add.
                favoriteList.favoriteIds.add(v.id);
              }
            }

            // Ids without a stored voucher are skipped.
            for (Integer id : favoriteList.favoriteIds) {
              Voucher v = PlusClub.get().db().voucherDao().getVoucherById(id);
              if (v != null) {
                v.isFavorite = true;
                v.voucherCategories.add("Favoriten");

                PlusClub.get().db().voucherDao().updateVoucher(v);
              }
            }

            voucherInteractionCallback.onSuccess(null);
          }
        }.start();
      }

      @Override
      public void onFailure(Call<FavoriteList> call, Throwable t) {
        Log.v(TAG, "[favorites] failed");
        voucherInteractionCallback.onError(-1);
      }
    });
  }

  /**
   * Marks a voucher favorite on the server, then on the passed object and in the database, before
   * onVoucherLoaded. The category added is the string CategoryUtil returns for category 8;
   * removeFavorite removes the string for the same number, so both have to keep using it.
   */
  public void addFavorite(final Voucher voucher, final VoucherDataSource.GetVoucherCallback getVoucherCallback) {
    apiInterface.addFavorite(voucher.id).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
        if (!response.isSuccessful()) {
          getVoucherCallback.onDataNotAvailable(response.code());
          return;
        }

        new Thread() {
          @Override
          public void run() {
            voucher.isFavorite = true;
            voucher.voucherCategories.add(CategoryUtil.getStringFromCategory(8));

            PlusClub.get().db().voucherDao().updateVoucher(voucher);

            getVoucherCallback.onVoucherLoaded(voucher);
          }
        }.start();

      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        Log.v(TAG, "[addFavorite] failed");
        getVoucherCallback.onDataNotAvailable(-1);
      }
    });
  }

  /**
   * Reverses addFavorite for one voucher: on success isFavorite is cleared, the category string
   * for 8 is removed from voucherCategories and the row is updated before onVoucherLoaded. An HTTP
   * error passes its status, a transport failure -1.
   */
  public void removeFavorite(final Voucher voucher, final VoucherDataSource.GetVoucherCallback getVoucherCallback) {
    apiInterface.removeFavorite(voucher.id).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
        if (!response.isSuccessful()) {
          getVoucherCallback.onDataNotAvailable(response.code());
          return;
        }

        new Thread() {
          @Override
          public void run() {
            voucher.isFavorite = false;
            voucher.voucherCategories.remove(CategoryUtil.getStringFromCategory(8));

            PlusClub.get().db().voucherDao().updateVoucher(voucher);

            getVoucherCallback.onVoucherLoaded(voucher);
          }
        }.start();

      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        getVoucherCallback.onDataNotAvailable(-1);
      }
    });
  }

  /**
   * Formats epoch milliseconds as ISO 8601 with milliseconds and the zone offset, in the device's
   * default time zone. A new SimpleDateFormat is made on each call, so no formatter instance,
   * which is not thread-safe, is shared between threads.
   */
  private String convertLongToISO8601String(long timestamp) {
    Date lastSyncTimestamp = new Date(timestamp);

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault());
    return simpleDateFormat.format(lastSyncTimestamp);
  }
}
