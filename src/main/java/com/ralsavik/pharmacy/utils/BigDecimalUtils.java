/*
 * Adds or multiplies two decimal strings exactly, then returns the result rounded half up to a
 * fixed number of places, as plain text without exponent notation.
 */
package com.ralsavik.pharmacy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：用 BigDecimal 计算字符串形式的数字，结果保留 scale 位小数（四舍五入）。
 */
public class BigDecimalUtils {

    /**
     * 加法，如 add("12.5", "2", 2) 得 "14.50"
     */
    public static String add(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 乘法，如 mul("12.5", "2", 2) 得 "25.00"
     */
    public static String mul(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Half up rounds the 0.375 from mul("0.125", "3", 2) to "0.38"; a null or non-numeric
        // argument throws before this point.
        return b1.multiply(b2).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
