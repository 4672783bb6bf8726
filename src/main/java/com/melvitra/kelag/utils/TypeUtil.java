package com.melvitra.kelag.utils;

public class TypeUtil {

    private TypeUtil() {
        // no public constructor
    }

    /**
     * True for the voucher type "JOKER", in any case; false for null.
     */
    public static boolean isJoker(String voucherType) {
        return "JOKER".equalsIgnoreCase(voucherType);
    }
}
