/*
 * Declares the HTTP endpoints as a Retrofit service. Each method pairs a verb with a path from
 * ApiConfig and returns a Call, which does nothing until the caller executes or enqueues it. Path
 * segments are filled from @Path arguments whose names match the brace placeholders, and request
 * bodies and responses are the model classes. Vouchers, news, events and contests each come as a
 * pair on one path: a GET that takes no arguments, and a POST that carries a LastSyncDate body.
 */
package com.melvitra.kelag.network.interfaces;

import com.melvitra.kelag.gdpr.KelagGDPR;
import com.melvitra.kelag.network.ApiConfig;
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
import com.melvitra.kelag.network.models.RedeemItemList;
import com.melvitra.kelag.network.models.SearchTerm;
import com.melvitra.kelag.network.models.StateList;
import com.melvitra.kelag.network.models.VoucherOverview;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Builds "v1/vouchers/fetch/{code}". The voucher code goes into the path, so Retrofit encodes
     * it as a single path segment.
     */
    @POST(ApiConfig.Methods.FETCH + "/{" + ApiConfig.Params.CODE + "}")
    Call<Void> fetchVoucher(@Path(ApiConfig.Params.CODE) String voucherCode);

    @POST(ApiConfig.Methods.REDEEM)
    Call<Void> redeemVoucher(@Body RedeemItemList redeemItemList);

    @GET(ApiConfig.Methods.REDEEMED)
    Call<VoucherOverview> getRedeemedVouchers();

    /**
     * The path is VOUCHERS plus "/" plus the code. For example, code "ABC" gives
     * "v1/vouchers/ABC".
     */
    @GET(ApiConfig.Methods.VOUCHERS + "/{" + ApiConfig.Params.CODE + "}")
    Call<VoucherOverview> getVoucherByCode(@Path(ApiConfig.Params.CODE) String code);

    @GET(ApiConfig.Methods.VOUCHERS_V2)
    Call<VoucherOverview> getVouchers();

    /**
     * Uses the same path as the GET overload above. The only difference is the POST verb with a
     * LastSyncDate body.
     */
    @POST(ApiConfig.Methods.VOUCHERS_V2)
    Call<VoucherOverview> getVouchers(@Body LastSyncDate last_sync_date);

    @GET(ApiConfig.Methods.VOUCHER_FAVORITES)
    Call<FavoriteList> favorites();

    @POST(ApiConfig.Methods.GIVE_AWAY + "/{" + ApiConfig.Params.CODE + "}")
    Call<Void> giveAway(@Path(ApiConfig.Params.CODE) String voucherCode);

    /**
     * The id replaces "{voucherId}" in the path. A PUT here and a DELETE on REMOVE_FAVORITE add
     * and remove the same voucher id.
     */
    @PUT(ApiConfig.Methods.ADD_FAVORITE)
    Call<Void> addFavorite(@Path(ApiConfig.Params.VOUCHER_ID) Integer voucherId);

    @DELETE(ApiConfig.Methods.REMOVE_FAVORITE)
    Call<Void> removeFavorite(@Path(ApiConfig.Params.VOUCHER_ID) Integer voucherId);

    @POST(ApiConfig.Methods.BRANCHES)
    Call<BranchList> getBranches(@Body BranchImportIds branchIds);

    @GET(ApiConfig.Methods.NEWS)
    Call<List<News>> getNews();

    @POST(ApiConfig.Methods.NEWS)
    Call<List<News>> getNews(@Body LastSyncDate last_sync_date);

    @GET(ApiConfig.Methods.EVENTS)
    Call<List<Event>> getEvents();

    @POST(ApiConfig.Methods.EVENTS)
    Call<List<Event>> getEvents(@Body LastSyncDate last_sync_date);

    @GET(ApiConfig.Methods.CONTESTS)
    Call<List<Contest>> getContests();

    @POST(ApiConfig.Methods.CONTESTS)
    Call<List<Contest>> getContests(@Body LastSyncDate last_sync_date);

    @PUT(ApiConfig.Methods.NEWS + "/{" + ApiConfig.Params.ID + "}/read")
    Call<Void> readNews(@Path(ApiConfig.Params.ID) Integer newsID);

    @GET(ApiConfig.Methods.LOCATIONS)
    Call<StateList> getStates();

    @GET(ApiConfig.Methods.SEARCH_TERMS)
    Call<SearchTerm> getSearchTerms();

    @POST(ApiConfig.Methods.GUESTS)
    Call<Profile> guestRequest(@Body GuestRequest guestRequest);

    @GET(ApiConfig.Methods.PROFILE)
    Call<Profile> getProfile();

    @PUT(ApiConfig.Methods.RECOVER_PIN)
    Call<Void> recoverPin(@Body PinRecoveryRequest pinRecoveryRequest);

    /**
     * No slash is added because RATING_STATUS already ends with one. For example, status "RATED"
     * gives "v1/rating-status/RATED".
     */
    @PUT(ApiConfig.Methods.RATING_STATUS + "{" + ApiConfig.Params.STATUS_KEY + "}")
    Call<Void> setRatingStatus(@Path(ApiConfig.Params.STATUS_KEY) String status);

    /**
     * Both values travel as query parameters, so the request has the form
     * "v1/gdpr?deviceId=...&platformId=...". The same path takes a KelagGDPR body in handleGdpr.
     */
    @GET(ApiConfig.Methods.GDPR)
    Call<KelagGDPR> getGdpr(@Query(ApiConfig.Params.DEVICEID) String deviceId, @Query(ApiConfig.Params.PLATFORMID) int platformId);

    @POST(ApiConfig.Methods.GDPR)
    Call<Void> handleGdpr(@Body KelagGDPR gdpr);
}
