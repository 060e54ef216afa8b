package com.quavalio.whptjob.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {

    /**
     * @param v1
     * @param v2
     * @return 两个Double数相乘
     */
    public static double multiply(double v1, double v2) {
        // Double.toString gives the shortest decimal, so 0.1 stays exactly 0.1; add(0.1, 0.2)
        // returns 0.3, not 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * @param v1
     * @param v2
     * @return 两个Double数相加
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * @param v1
     * @param v2
     * @return 两个Double数相减
     */
    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * @param v1
     * @param v2
     * @return 两个Double数相除
     */
    public static double divide(double v1, double v2) {
        // NaN or infinite input makes Double.toString produce text BigDecimal rejects with
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Dividing by 0 throws ArithmeticException; divide(1, 3) gives 0.333333.
        return b1.divide(b2, 6, RoundingMode.HALF_UP).doubleValue();//四舍五入,保留6位小数
    }

    /**
     * @param v
     * @param scale
     * @return 四舍五入,保留几位小数
     */
    public static double setScale(double v, int scale) {
        // Takes Double.toString like the other helpers, so setScale(2.675, 2) gives 2.68.
        BigDecimal b1 = new BigDecimal(Double.toString(v));
        return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
