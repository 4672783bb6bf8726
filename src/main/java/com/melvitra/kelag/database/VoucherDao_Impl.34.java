package com.melvitra.kelag.database;

import android.database.Cursor;

import com.melvitra.kelag.database.converter.DistrictConverter;
import com.melvitra.kelag.database.converter.IntegerConverter;
import com.melvitra.kelag.database.converter.StateConverter;
import com.melvitra.kelag.database.converter.StringConverter;
import com.melvitra.kelag.network.models.Voucher;

/**
 * Concrete VoucherDao whose row mapping reads every Voucher column by name rather than by
 * position.
 */
public final class VoucherDao_Impl extends VoucherDao {

  /*
   * Maps the current cursor row onto a Voucher. Columns missing from the
   * cursor are skipped and leave the field at its default value.
   */
  private Voucher __entityCursorConverter_comMelvitraKelagNetworkModelsVoucher(Cursor cursor) {
    final Voucher _item;
    // Lookup by name means the mapping works for any column order and for queries that select only
    // some columns. The names must match the stored column names exactly, including mixed
    // camelCase ones such as titleShort, createdLong and onlineShop. A misspelled or renamed
    // column does not fail; it yields -1 and the field silently keeps its default.
    final int _cursorIndexOfIsFavorite = cursor.getColumnIndex("is_favorite");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfAdditionalInfo = cursor.getColumnIndex("additional_info");
    final int _cursorIndexOfBarcodeNumber = cursor.getColumnIndex("barcode_number");
    final int _cursorIndexOfBarcodeType = cursor.getColumnIndex("barcode_type");
    final int _cursorIndexOfBarcodeUrl = cursor.getColumnIndex("barcode_url");
    final int _cursorIndexOfBonus = cursor.getColumnIndex("bonus");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfDistricts = cursor.getColumnIndex("districts");
    final int _cursorIndexOfStates = cursor.getColumnIndex("states");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfEventIds = cursor.getColumnIndex("event_ids");
    final int _cursorIndexOfUniqueId = cursor.getColumnIndex("unique_id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfImageOverviewUrl = cursor.getColumnIndex("image_overview_url");
    final int _cursorIndexOfImageDetailUrl = cursor.getColumnIndex("image_detail_url");
    final int _cursorIndexOfLocation = cursor.getColumnIndex("location");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfTitleShort = cursor.getColumnIndex("titleShort");
    final int _cursorIndexOfOeTicketCode = cursor.getColumnIndex("oe_ticket_code");
    final int _cursorIndexOfSavingText = cursor.getColumnIndex("saving_text");
    final int _cursorIndexOfSavingsInEuro = cursor.getColumnIndex("savings_in_euro");
    final int _cursorIndexOfValidFrom = cursor.getColumnIndex("valid_from");
    final int _cursorIndexOfValidTo = cursor.getColumnIndex("valid_to");
    final int _cursorIndexOfVoucherCategories = cursor.getColumnIndex("voucher_categories");
    final int _cursorIndexOfVoucherCode = cursor.getColumnIndex("voucher_code");
    final int _cursorIndexOfVoucherType = cursor.getColumnIndex("voucher_type");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfActive = cursor.getColumnIndex("active");
    final int _cursorIndexOfText = cursor.getColumnIndex("text");
    final int _cursorIndexOfOldPrice = cursor.getColumnIndex("old_price");
    final int _cursorIndexOfNewPrice = cursor.getColumnIndex("new_price");
    final int _cursorIndexOfBranchImportIds = cursor.getColumnIndex("branch_import_ids");
    // Column and field names differ here (top_voucher feeds isTop), so renaming either side must
    // keep this pairing.
    final int _cursorIndexOfIsTop = cursor.getColumnIndex("top_voucher");
    final int _cursorIndexOfIsTopSkipass = cursor.getColumnIndex("top_skipass");
    final int _cursorIndexOfCreated = cursor.getColumnIndex("created");
    final int _cursorIndexOfRedeemed = cursor.getColumnIndex("redeemed");
    final int _cursorIndexOfRedeemedForEvent = cursor.getColumnIndex("redeemed_for_event");
    final int _cursorIndexOfRedeemedAtBranch = cursor.getColumnIndex("redeemed_at_branch");
    final int _cursorIndexOfRedeemedOfflineSkipass = cursor.getColumnIndex("redeemed_for_offline_skipass");
    final int _cursorIndexOfRedeemedOffline = cursor.getColumnIndex("redeemed_offline");
    final int _cursorIndexOfManualVoucherCode = cursor.getColumnIndex("manual_voucher_code");
    final int _cursorIndexOfManualVoucherCodeDescription = cursor.getColumnIndex("manual_voucher_code_description");
    final int _cursorIndexOfIsNormalVoucher = cursor.getColumnIndex("is_normal_voucher");
    final int _cursorIndexOfIsGiftVoucher = cursor.getColumnIndex("is_gift_voucher");
    final int _cursorIndexOfIsGiveAwayVoucher = cursor.getColumnIndex("is_give_away_voucher");
    final int _cursorIndexOfIsRedeemedVoucher = cursor.getColumnIndex("is_redeemed_voucher");
    final int _cursorIndexOfIsNewVoucher = cursor.getColumnIndex("is_new_voucher");
    final int _cursorIndexOfStartTimer = cursor.getColumnIndex("start_timer");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfValidToInLong = cursor.getColumnIndex("valid_to_in_long");
    // valid_from_in_long feeds validFromLong while valid_to_in_long feeds validToInLong. The names
    // are not symmetric, so pair them by column, not by field name.
    final int _cursorIndexOfValidFromLong = cursor.getColumnIndex("valid_from_in_long");
    final int _cursorIndexOfCreatedLong = cursor.getColumnIndex("createdLong");
    final int _cursorIndexOfAmountRedeemed = cursor.getColumnIndex("amount_redeemed");
    final int _cursorIndexOfIsShortTimeAvailable = cursor.getColumnIndex("is_short_time_available");
    final int _cursorIndexOfSearchField = cursor.getColumnIndex("search_field");
    final int _cursorIndexOfSelectedBranchId = cursor.getColumnIndex("selected_branch_id");
    final int _cursorIndexOfEventImage = cursor.getColumnIndex("event_image");
    final int _cursorIndexOfEventIdentifier = cursor.getColumnIndex("event_identifier");
    final int _cursorIndexOfIsOnlineShop = cursor.getColumnIndex("onlineShop");
    final int _cursorIndexOfOnlineShopUrl = cursor.getColumnIndex("onlineShopUrl");
    final int _cursorIndexOfObjectType = cursor.getColumnIndex("objectType");
    // The object is created before any column is read, so every skipped column leaves whatever the
    // Voucher no-arg constructor assigns.
    _item = new Voucher();
    // Flags are stored as integers and any non-zero value counts as true, so 1 and 2 both give
    // true and only 0 gives false. The same rule applies to every flag below.
    if (_cursorIndexOfIsFavorite != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
      _item.isFavorite = _tmp != 0;
    }
    if (_cursorIndexOfType != -1) {
      _item.type = cursor.getString(_cursorIndexOfType);
    }
    if (_cursorIndexOfAdditionalInfo != -1) {
      _item.additionalInfo = cursor.getString(_cursorIndexOfAdditionalInfo);
    }
    if (_cursorIndexOfBarcodeNumber != -1) {
      _item.barcodeNumber = cursor.getString(_cursorIndexOfBarcodeNumber);
    }
    if (_cursorIndexOfBarcodeType != -1) {
      _item.barcodeType = cursor.getString(_cursorIndexOfBarcodeType);
    }
    if (_cursorIndexOfBarcodeUrl != -1) {
      _item.barcodeUrl = cursor.getString(_cursorIndexOfBarcodeUrl);
    }
    if (_cursorIndexOfBonus != -1) {
      _item.bonus = cursor.getString(_cursorIndexOfBonus);
    }
    if (_cursorIndexOfDate != -1) {
      _item.date = cursor.getString(_cursorIndexOfDate);
    }
    if (_cursorIndexOfDescription != -1) {
      _item.description = cursor.getString(_cursorIndexOfDescription);
    }
    if (_cursorIndexOfDistricts != -1) {
      // districts is held as a single text value and rebuilt into a list by DistrictConverter.
      // That text format is whatever the converter writes, so reading and writing must change
      // together.
      _item.districts = DistrictConverter.stringToDistrictList(cursor.getString(_cursorIndexOfDistricts));
    }
    if (_cursorIndexOfStates != -1) {
      // states follows the same single-text-value rule, through StateConverter.
      _item.states = StateConverter.stringToStateList(cursor.getString(_cursorIndexOfStates));
    }
    if (_cursorIndexOfLatitude != -1) {
      _item.latitude = cursor.getDouble(_cursorIndexOfLatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      _item.longitude = cursor.getDouble(_cursorIndexOfLongitude);
    }
    if (_cursorIndexOfEventIds != -1) {
      // eventIds and branchImportIds both go through IntegerConverter, so a change to its format
      // affects both columns at once.
      _item.eventIds = IntegerConverter.stringToIntegerList(cursor.getString(_cursorIndexOfEventIds));
    }
    if (_cursorIndexOfUniqueId != -1) {
      _item.uniqueId = cursor.getString(_cursorIndexOfUniqueId);
    }
    if (_cursorIndexOfId != -1) {
      // id is the only numeric column tested with isNull, so a NULL id stays null instead of being
      // read as a number. The other int, long, float and double columns do not tell NULL apart
      // from a stored value.
      if (cursor.isNull(_cursorIndexOfId)) {
        _item.id = null;
      } else {
        _item.id = cursor.getInt(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfImageOverviewUrl != -1) {
      _item.imageOverviewUrl = cursor.getString(_cursorIndexOfImageOverviewUrl);
    }
    if (_cursorIndexOfImageDetailUrl != -1) {
      _item.imageDetailUrl = cursor.getString(_cursorIndexOfImageDetailUrl);
    }
    if (_cursorIndexOfLocation != -1) {
      _item.location = cursor.getString(_cursorIndexOfLocation);
    }
    if (_cursorIndexOfName != -1) {
      _item.name = cursor.getString(_cursorIndexOfName);
    }
    if (_cursorIndexOfTitleShort != -1) {
      _item.titleShort = cursor.getString(_cursorIndexOfTitleShort);
    }
    if (_cursorIndexOfOeTicketCode != -1) {
      _item.oeTicketCode = cursor.getString(_cursorIndexOfOeTicketCode);
    }
    if (_cursorIndexOfSavingText != -1) {
      _item.savingText = cursor.getString(_cursorIndexOfSavingText);
    }
    if (_cursorIndexOfSavingsInEuro != -1) {
      // Read as a 32-bit float, so only about seven significant digits survive; a stored
      // 123456.789 comes back close to 123456.79.
      _item.savingsInEuro = cursor.getFloat(_cursorIndexOfSavingsInEuro);
    }
    if (_cursorIndexOfValidFrom != -1) {
      _item.validFrom = cursor.getString(_cursorIndexOfValidFrom);
    }
    if (_cursorIndexOfValidTo != -1) {
      _item.validTo = cursor.getString(_cursorIndexOfValidTo);
    }
    if (_cursorIndexOfVoucherCategories != -1) {
      // voucherCategories is a list held as one text value, rebuilt by StringConverter.
      _item.voucherCategories = StringConverter.stringToStringList(cursor.getString(_cursorIndexOfVoucherCategories));
    }
    if (_cursorIndexOfVoucherCode != -1) {
      _item.voucherCode = cursor.getString(_cursorIndexOfVoucherCode);
    }
    if (_cursorIndexOfVoucherType != -1) {
      _item.voucherType = cursor.getString(_cursorIndexOfVoucherType);
    }
    if (_cursorIndexOfStatus != -1) {
      _item.status = cursor.getString(_cursorIndexOfStatus);
    }
    if (_cursorIndexOfActive != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfActive);
      _item.active = _tmp_1 != 0;
    }
    if (_cursorIndexOfText != -1) {
      _item.text = cursor.getString(_cursorIndexOfText);
    }
    if (_cursorIndexOfOldPrice != -1) {
      _item.oldPrice = cursor.getString(_cursorIndexOfOldPrice);
    }
    if (_cursorIndexOfNewPrice != -1) {
      _item.newPrice = cursor.getString(_cursorIndexOfNewPrice);
    }
    if (_cursorIndexOfBranchImportIds != -1) {
      _item.branchImportIds = IntegerConverter.stringToIntegerList(cursor.getString(_cursorIndexOfBranchImportIds));
    }
    if (_cursorIndexOfIsTop != -1) {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsTop);
      _item.isTop = _tmp_2 != 0;
    }
    if (_cursorIndexOfIsTopSkipass != -1) {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsTopSkipass);
      _item.isTopSkipass = _tmp_3 != 0;
    }
    if (_cursorIndexOfCreated != -1) {
      _item.created = cursor.getString(_cursorIndexOfCreated);
    }
    if (_cursorIndexOfRedeemed != -1) {
      _item.redeemed = cursor.getString(_cursorIndexOfRedeemed);
    }
    if (_cursorIndexOfRedeemedForEvent != -1) {
      _item.redeemedForEvent = cursor.getInt(_cursorIndexOfRedeemedForEvent);
    }
    if (_cursorIndexOfRedeemedAtBranch != -1) {
      _item.redeemedAtBranch = cursor.getInt(_cursorIndexOfRedeemedAtBranch);
    }
    if (_cursorIndexOfRedeemedOfflineSkipass != -1) {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfRedeemedOfflineSkipass);
      _item.redeemedOfflineSkipass = _tmp_4 != 0;
    }
    if (_cursorIndexOfRedeemedOffline != -1) {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfRedeemedOffline);
      _item.redeemedOffline = _tmp_5 != 0;
    }
    if (_cursorIndexOfManualVoucherCode != -1) {
      _item.manualVoucherCode = cursor.getString(_cursorIndexOfManualVoucherCode);
    }
    if (_cursorIndexOfManualVoucherCodeDescription != -1) {
      _item.manualVoucherCodeDescription = cursor.getString(_cursorIndexOfManualVoucherCodeDescription);
    }
    if (_cursorIndexOfIsNormalVoucher != -1) {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfIsNormalVoucher);
      _item.isNormalVoucher = _tmp_6 != 0;
    }
    if (_cursorIndexOfIsGiftVoucher != -1) {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfIsGiftVoucher);
      _item.isGiftVoucher = _tmp_7 != 0;
    }
    if (_cursorIndexOfIsGiveAwayVoucher != -1) {
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfIsGiveAwayVoucher);
      _item.isGiveAwayVoucher = _tmp_8 != 0;
    }
    if (_cursorIndexOfIsRedeemedVoucher != -1) {
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfIsRedeemedVoucher);
      _item.isRedeemedVoucher = _tmp_9 != 0;
    }
    if (_cursorIndexOfIsNewVoucher != -1) {
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfIsNewVoucher);
      _item.isNewVoucher = _tmp_10 != 0;
    }
    if (_cursorIndexOfStartTimer != -1) {
      // startTimer, validToInLong, validFromLong and createdLong are read with getLong, so values
      // beyond the 32-bit int range, such as 3000000000, are kept whole.
      _item.startTimer = cursor.getLong(_cursorIndexOfStartTimer);
    }
    if (_cursorIndexOfAmount != -1) {
      // amount, amountRedeemed, redeemedForEvent, redeemedAtBranch, selectedBranchId and
      // objectType are read as int, so they are limited to the 32-bit range.
      _item.amount = cursor.getInt(_cursorIndexOfAmount);
    }
    if (_cursorIndexOfValidToInLong != -1) {
      _item.validToInLong = cursor.getLong(_cursorIndexOfValidToInLong);
    }
    if (_cursorIndexOfValidFromLong != -1) {
      _item.validFromLong = cursor.getLong(_cursorIndexOfValidFromLong);
    }
    if (_cursorIndexOfCreatedLong != -1) {
      _item.createdLong = cursor.getLong(_cursorIndexOfCreatedLong);
    }
    if (_cursorIndexOfAmountRedeemed != -1) {
      _item.amountRedeemed = cursor.getInt(_cursorIndexOfAmountRedeemed);
    }
    if (_cursorIndexOfIsShortTimeAvailable != -1) {
      final int _tmp_11;
      _tmp_11 = cursor.getInt(_cursorIndexOfIsShortTimeAvailable);
      _item.isShortTimeAvailable = _tmp_11 != 0;
    }
    if (_cursorIndexOfSearchField != -1) {
      _item.searchField = cursor.getString(_cursorIndexOfSearchField);
    }
    if (_cursorIndexOfSelectedBranchId != -1) {
      _item.selectedBranchId = cursor.getInt(_cursorIndexOfSelectedBranchId);
    }
    if (_cursorIndexOfEventImage != -1) {
      _item.eventImage = cursor.getString(_cursorIndexOfEventImage);
    }
    if (_cursorIndexOfEventIdentifier != -1) {
      _item.eventIdentifier = cursor.getString(_cursorIndexOfEventIdentifier);
    }
    if (_cursorIndexOfIsOnlineShop != -1) {
      final int _tmp_12;
      _tmp_12 = cursor.getInt(_cursorIndexOfIsOnlineShop);
      _item.onlineShop = _tmp_12 != 0;
    }
    if (_cursorIndexOfOnlineShopUrl != -1) {
      _item.onlineShopUrl = cursor.getString(_cursorIndexOfOnlineShopUrl);
    }
    if (_cursorIndexOfObjectType != -1) {
      _item.objectType = cursor.getInt(_cursorIndexOfObjectType);
    }
    // Never returns null. A cursor with none of the expected columns still yields a Voucher
    // holding only its constructor defaults.
    return _item;
  }
}
