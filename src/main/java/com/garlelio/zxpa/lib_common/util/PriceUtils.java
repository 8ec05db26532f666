package com.garlelio.zxpa.lib_common.util;

import java.math.BigDecimal;

/**
 * Prices come from the server in fen (1/100 yuan), the unit of the payment APIs.
 */
public class PriceUtils {

    private PriceUtils() {
    }

    /**
     * A price in fen as yuan without trailing zeros: 1990 gives "19.9", 3000 gives "30", 5 gives
     * "0.05".
     */
    public static String formatPrice(int priceInFen) {
        return BigDecimal.valueOf(priceInFen, 2).stripTrailingZeros().toPlainString();
    }
}
