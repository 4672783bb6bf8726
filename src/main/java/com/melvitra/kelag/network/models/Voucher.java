/*
 * Gson model of one voucher: annotated fields are filled from the JSON keys they name, and
 * unannotated public fields such as flags, parsed times, counters and the selected branch sit
 * beside them with defaults from their initializers. Because the class declares a no-argument
 * constructor, those initializers run before parsing, so a key missing from the JSON keeps its
 * default. uniqueId joins id and voucherCode, but only in the constructor and in createUniqueId,
 * so it must be rebuilt after the fields are filled. equals() identifies a voucher by voucherCode
 * and the gift flag, not by id.
 */
package com.melvitra.kelag.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Voucher implements Serializable {
    public final static String TAG = "Voucher";


    @SerializedName("additionalInfo")
    public String additionalInfo;
    @SerializedName("barcodeNumber")
    public String barcodeNumber;
    @SerializedName("barcodeType")
    public String barcodeType;
    @SerializedName("barcodeUrl")
    public String barcodeUrl;
    @SerializedName("bonus")
    public String bonus;
    @SerializedName("created")
    public String created;
    @SerializedName("date")
    public String date;
    @SerializedName("description")
    public String description;
    @SerializedName("id")
    public Integer id;
    @SerializedName("imageDetailUrl")
    public String imageDetailUrl;
    @SerializedName("imageOverviewUrl")
    public String imageOverviewUrl;
    public String in_title;
    @SerializedName("name")
    public String name;
    @SerializedName("newPrice")
    public String newPrice;
    @SerializedName("oeTicketCode")
    public String oeTicketCode;
    @SerializedName("oldPrice")
    public String oldPrice;
    @SerializedName("onlineShopUrl")
    public String onlineShopUrl;
    @SerializedName("redeemed")
    public String redeemed;
    @SerializedName("savingText")
    public String savingText;
    public String eventIdentifier;
    public String eventImage;
    @SerializedName("savingsInEuro")
    public float savingsInEuro;
    @SerializedName("titleShort")
    public String titleShort;
    @SerializedName("validFrom")
    public String validFrom;
    @SerializedName("validTo")
    public String validTo;
    @SerializedName("voucherType")
    public String voucherType;
    @SerializedName("location")
    public String location;
    /**
     * These primitive coordinates stay 0.0 when their keys are missing, so an absent location
     * reads the same as one at 0/0.
     */
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("voucherCategories")
    public List<String> voucherCategories;
    @SerializedName("manualVoucherCode")
    public String manualVoucherCode;
    @SerializedName("manualVoucherCodeDescription")
    public String manualVoucherCodeDescription;

    public boolean isFavorite = false;
    /**
     * Defaults to "vouchers", the same string as the VOUCHERS constant below.
     */
    public String type = "vouchers";
    public double distance;
    @SerializedName("districts")
    public List<District> districts = new ArrayList<>();

    @SerializedName("states")
    public List<State> states = new ArrayList<>();

    /**
     * equals() reads voucherCode from both objects and treats two nulls as equal. The "" default
     * covers a missing key, but an explicit JSON null still replaces it.
     */
    @SerializedName("voucherCode")
    public String voucherCode = "";
    @SerializedName("status")
    public String status = "NONE";
    @SerializedName("active")
    public boolean active = false;
    @SerializedName("text")
    public String text = "";
    @SerializedName("branchImportIds")
    public List<Integer> branchImportIds = new ArrayList<>();
    /**
     * Has no initializer, so unlike branchImportIds it is null when the key is missing.
     */
    @SerializedName("eventIds")
    public List<Integer> eventIds;
    @SerializedName("topVoucher")
    public boolean isTop = false;
    @SerializedName("topSkipass")
    public boolean isTopSkipass = false;
    @SerializedName("redeemedOffline")
    public boolean redeemedOffline;
    @SerializedName("redeemedOfflineSkipass")
    public boolean redeemedOfflineSkipass;
    /**
     * Starts at Integer.MIN_VALUE, like redeemedAtBranch and selectedBranchId, so a missing key
     * can be told apart from a real value of 0.
     */
    @SerializedName("redeemedForEvent")
    public int redeemedForEvent = Integer.MIN_VALUE;
    @SerializedName("reddemedAtBranch")
    public int redeemedAtBranch = Integer.MIN_VALUE;
    @SerializedName("onlineShop")
    public boolean onlineShop;

    public boolean isNormalVoucher = false;
    public boolean isGiftVoucher = false;
    public boolean isGiveAwayVoucher = false;
    public boolean isRedeemedVoucher = false;
    public boolean isNewVoucher = false;
    public long startTimer = 0;
    public int amount = 1;
    /**
     * These values stay 0 until set from outside; nothing in this class derives them from validTo,
     * validFrom or created.
     */
    public long validToInLong = 0;
    public long validFromLong = 0;
    public long createdLong = 0;
    public int amountRedeemed = 0;
    public boolean isShortTimeAvailable = false;
    public String searchField = "";

    //Selected Branch Id
    public int selectedBranchId = Integer.MIN_VALUE;

    public int objectType = 1;

    /**
     * Keys are mostly snake_case forms of the field names; REDEEMED and REDEEMED_VOUCHERS share
     * the value "redeemed", and ONLINE_SHOP and ONLINE_SHOP_URL keep the camelCase spelling.
     */
    public static final String ID = "id";
    public static final String BONUS = "bonus";
    public static final String UNIQUE_ID = "unique_id";
    public static final String OLD_PRICE = "old_price";
    public static final String NEW_PRICE = "new_price";
    public static final String REDEEMED = "redeemed";
    public static final String SAVINGS_IN_EURO = "savings_in_euro";
    public static final String VOUCHERCODE = "voucher_code";
    public static final String TYPE = "type";
    public static final String LOCATION = "location";
    public static final String REDEEMED_AT_BRANCH = "redeemed_at_branch";
    public static final String REDEEMED_FOR_EVENT = "redeemed_for_event";
    public static final String DESCRIPTION = "description";
    public static final String VALID_TO_IN_LONG = "valid_to_in_long";
    public static final String VALID_FROM_IN_LONG = "valid_from_in_long";
    public static final String CREATED = "created";
    public static final String ACTIVE = "active";
    public static final String BARCODE_TYPE = "barcode_type";
    public static final String BARCODE_NUMBER = "barcode_number";
    public static final String DATE = "date";
    public static final String BARCODE_URL = "barcode_url";
    public static final String NAME = "name";
    public static final String TEXT = "text";
    public static final String SEARCH_FIELD = "search_field";
    public static final String AMOUNT = "amount";
    public static final String AMOUNT_REDEEMED = "amount_redeemed";
    public static final String STATUS = "status";
    public static final String BRANCH_IMPORT_IDS = "branch_import_ids";
    public static final String EVENT_IDS = "event_ids";
    public static final String IS_FAVORITE = "is_favorite";
    public static final String IS_SHORT_TIME_AVAILABLE = "is_short_time_available";
    public static final String IS_REDEEMED_VOUCHER = "is_redeemed_voucher";
    public static final String IS_NORMAL_VOUCHER = "is_normal_voucher";
    public static final String IS_GIFT_VOUCHER = "is_gift_voucher";
    public static final String IS_GIVE_AWAY_VOUCHER = "is_give_away_voucher";
    public static final String IS_NEW_VOUCHER = "is_new_voucher";
    public static final String REDEEMED_OFFLINE = "redeemed_offline";
    public static final String REDEEMED_FOR_OFFLINE_SKIPASS = "redeemed_for_offline_skipass";
    public static final String VOUCHER_TYPE = "voucher_type";
    public static final String VALIDFROM = "valid_from";
    public static final String VALIDTO = "valid_to";
    public static final String IMAGE_OVERVIEW_URL = "image_overview_url";
    public static final String IMAGE_DETAIL_URL = "image_detail_url";
    public static final String DISTRICTS = "districts";
    public static final String VOUCHERCATEGORIES = "voucher_categories";
    public static final String START_TIMER = "start_timer";
    public static final String SELECTED_BRANCH_ID = "selected_branch_id";
    public static final String VOUCHERS = "vouchers";
    public static final String TOP_VOUCHER = "top_voucher";
    public static final String TOP_SKIPASS = "top_skipass";
    public static final String SAVING_TEXT = "saving_text";
    public static final String GIFT_VOUCHERS = "gift";
    public static final String GIVE_AWAY_VOUCHERS = "giveaway";
    public static final String REDEEMED_VOUCHERS = "redeemed";

    public static final String EVENT_IDENTIFIER = "event_identifier";
    public static final String EVENT_IMAGE = "event_image";
    public static final String MANUAL_VOUCHER_CODE = "manual_voucher_code";
    public static final String MANUAL_VOUCHER_CODE_DESCRIPTION = "manual_voucher_code_description";
    public static final String ONLINE_SHOP = "onlineShop";
    public static final String ONLINE_SHOP_URL = "onlineShopUrl";
    public static final String OE_TICKET_CODE = "oe_ticket_code";

    /**
     * Runs after the field initializers, so id is still null and voucherCode is "", which gives
     * "null;"; the value goes stale once Gson fills id and voucherCode.
     */
    public Voucher(){
        uniqueId = id+";"+voucherCode;
    }

    public String uniqueId ;


    /**
     * Rebuilds the key from the current fields, e.g. id 42 and voucherCode "AB7" give "42;AB7"; a
     * null id or code is written as the text "null", so call this after both are set.
     */
    public void createUniqueId(){
        uniqueId = id+";"+voucherCode;
    }


    /**
     * Matches vouchers with equal voucherCode, where two nulls also match, and the same
     * isGiftVoucher, ignoring id; so one code held as a gift and as a normal voucher counts as two
     * entries, and any non-Voucher, null included, gives false.
     */
    public boolean equals(Object object) {
        Boolean identicalVoucher = false;
        if (object instanceof Voucher) {
            Voucher voucher = (Voucher) object;

            if((voucher.voucherCode == null ? this.voucherCode == null : voucher.voucherCode.equals(this.voucherCode)) && voucher.isGiftVoucher == this.isGiftVoucher){
                identicalVoucher = true;
            }else{
                identicalVoucher = false;
            }
        }
        return identicalVoucher;
    }
}
