package com.melvitra.kelag.vouchers;

import static org.junit.Assert.assertEquals;

import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.CategoryUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Rules the voucher screens rest on that the screen tests do not reach.
 */
public class VoucherRulesTest {

    /**
     * The category numbers of the home rows and list extras against the category names vouchers
     * carry (the backend's names, and the name the sync marks favourites with).
     */
    @Test
    public void categoryNumbersMapToTheNamesVouchersCarry() {
        List<String> names = List.of("Genuss", "Kultur", "Freizeit", "Shopping", "Skifahren", "Sport");
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), CategoryUtil.getStringFromCategory(i + 1));
            assertEquals(i + 1, CategoryUtil.getCatNumberForCatName(names.get(i).toLowerCase(Locale.ROOT)));
        }
        assertEquals(8, CategoryUtil.getCatNumberForCatName("Favoriten"));
        // New, all, redeemed and near me filter by no name; an empty or unknown name has no number.
        for (int unnamed : new int[] {0, 7, 10, 11}) {
            assertEquals("", CategoryUtil.getStringFromCategory(unnamed));
        }
        assertEquals(-1, CategoryUtil.getCatNumberForCatName(""));
        assertEquals(-1, CategoryUtil.getCatNumberForCatName("Wellness"));
    }

    /** The redeemed list: most recently redeemed first, vouchers without a readable date last. */
    @Test
    public void redeemedSortPutsNewestFirstAndUndatedLast() {
        List<Voucher> list = new ArrayList<>();
        for (String date : Arrays.asList(null, "2026-12-01T10:00:00.000+0000", "gestern", "2026-12-01T10:30:00.000-0100")) {
            Voucher voucher = new Voucher();
            voucher.redeemed = date;
            list.add(voucher);
        }

        SortHelper.sortVoucherByRedeemedDate(list);

        List<String> dates = new ArrayList<>();
        for (Voucher voucher : list) {
            dates.add(voucher.redeemed);
        }
        assertEquals(Arrays.asList("2026-12-01T10:30:00.000-0100", "2026-12-01T10:00:00.000+0000", null, "gestern"), dates);
    }
}
