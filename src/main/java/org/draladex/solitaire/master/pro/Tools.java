/*
 * Writes integers and durations into a libGDX StringBuilder one digit at a time, using lookup
 * tables for powers of ten and digit characters. The two-argument NumberToStringBuilder and
 * SecondsToStringBuilder share one static builder. Each call clears and returns it, so the result
 * must be used before the next call. The overload that takes sb writes into the caller's builder
 * instead.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.utils.StringBuilder;

public final class Tools {

    public static final int[] POWERS_OF_10 = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000};
    public static final char[] NUMBERS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    static StringBuilder stringBuilder = new StringBuilder();

    /**
     * Zero-pads to digitsTotal digits. For example, 42 with 4 digits gives 0, 0, 4, then 2,
     * producing "0042", and -7 with 3 digits gives "-007". digitsTotal may be at most 8, the size
     * of POWERS_OF_10.
     */
    public static StringBuilder NumberToStringBuilder(int num, StringBuilder sb, int digitsTotal) {

        sb.clear();

        if (num < 0) {
            sb.append('-');
        }
        num = Math.abs(num);

        int power;
        for (int i = digitsTotal - 1; i >= 1; i--) {
            power = POWERS_OF_10[i];
            sb.append(NUMBERS[num / power]);
            num = num % power;
        }

        sb.append(NUMBERS[num % 10]);

        return sb;
    }

    /**
     * Same digit logic as above, but it writes into the shared static builder.
     */
    public static StringBuilder NumberToStringBuilder(int num, int digitsTotal) {

        stringBuilder.clear();

        if (num < 0) {
            stringBuilder.append('-');
        }

        num = Math.abs(num);

        int power;
        for (int i = digitsTotal - 1; i >= 1; i--) {
            power = POWERS_OF_10[i];
            stringBuilder.append(NUMBERS[num / power]);
            num = num % power;
        }

        stringBuilder.append(NUMBERS[num % 10]);

        return stringBuilder;
    }

    /**
     * For example, 3725 s gives h=1, m=2, s=5, which is written as "1:02:05" or "1h02m05s". With
     * zero hours the hour part is left out, so 125 s gives "02:05".
     */
    public static StringBuilder SecondsToStringBuilder(int s, boolean shortTimeMark) {
        stringBuilder.clear();
        int m = s / 60;
        int h = m / 60;
        s = s % 60;
        m = m % 60;

        if (h > 0) {
            // Hours are not padded, and their digit count comes from log10: 12 gives 1.079 + 1,
            // truncated to 2.
            int digits = (int)(Math.log10(Math.abs(h)) + 1);
            for (int i = digits - 1; i >= 1; i--) {
                int power = POWERS_OF_10[i];
                stringBuilder.append(NUMBERS[h / power]);
                h = h % power;
            }
            stringBuilder.append(NUMBERS[h % 10]);
            stringBuilder.append(shortTimeMark ? ':' : 'h');
        }

        stringBuilder.append(NUMBERS[m / 10]);
        stringBuilder.append(NUMBERS[m % 10]);
        stringBuilder.append(shortTimeMark ? ':' : 'm');

        stringBuilder.append(NUMBERS[s / 10]);
        stringBuilder.append(NUMBERS[s % 10]);
        if(!shortTimeMark) {
            stringBuilder.append('s');
        }

        return stringBuilder;
    }
}
