// Stand-in for the Persian date library's PersianDate: a Jalali (Solar Hijri) date with its Gregorian instant.
package calendar;

import java.util.Calendar;

public class PersianDate {
    public static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /** Jalali year, month (1-12) and day of month. */
    public int year;
    public int month;
    public int day;
    /** The local midnight that starts this day, in milliseconds since the epoch. */
    public long timeInMillis;
    /** Weekday names, index 0 = Saturday (شنبه) to 6 = Friday (جمعه). */
    public final String[] weekdayNames = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};

    /** Today's Jalali date. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    /** The Jalali date of the instant timeInMillis in the default time zone. */
    public PersianDate(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        update(false);
    }

    /**
     * With fromJalali true, recomputes timeInMillis from year, month and day (days past the end
     * of a month run on into the next); otherwise recomputes year, month and day from timeInMillis.
     */
    public void update(boolean fromJalali) {
        Calendar calendar = Calendar.getInstance();
        if (fromJalali) {
            int[] g = toGregorian(year, month, day);
            calendar.clear();
            calendar.set(g[0], g[1] - 1, g[2]);
            timeInMillis = calendar.getTimeInMillis();
        } else {
            calendar.setTimeInMillis(timeInMillis);
            int[] j = toJalali(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            year = j[0];
            month = j[1];
            day = j[2];
        }
    }

    public String monthName() {
        return MONTH_NAMES[(month - 1 + 1200) % 12];
    }

    /** Days in Jalali month (1-12) of year: 31 for the first six, 30 for the next five, 29 or 30 for Esfand. */
    public static int monthLength(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        int[] g = toGregorian(year, 12, 30);
        return toJalali(g[0], g[1], g[2])[0] == year ? 30 : 29;
    }

    /** Gregorian {year, month 1-12, day} to Jalali {year, month 1-12, day}. */
    public static int[] toJalali(int gy, int gm, int gd) {
        return fromDayNumber(dayNumberOfGregorian(gy, gm, gd));
    }

    /** Jalali {year, month 1-12, day} to Gregorian {year, month 1-12, day}. */
    public static int[] toGregorian(int jy, int jm, int jd) {
        long days = dayNumberOfJalali(jy, jm, jd);
        // Civil-from-days (proleptic Gregorian), counted from 0000-03-01.
        long z = days - 60;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int d = (int) (doy - (153 * mp + 2) / 5 + 1);
        int m = (int) (mp < 10 ? mp + 3 : mp - 9);
        int y = (int) (yoe + era * 400 + (m <= 2 ? 1 : 0));
        return new int[]{y, m, d};
    }

    /** A running day number of a proleptic Gregorian date (consecutive days, consecutive numbers). */
    private static long dayNumberOfGregorian(int gy, int gm, int gd) {
        long y = gm <= 2 ? gy - 1 : gy;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        long mp = gm > 2 ? gm - 3 : gm + 9;
        long doy = (153 * mp + 2) / 5 + gd - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe + 60;
    }

    /** Day number of 1 Farvardin of year 1 (0622-03-21, proleptic Gregorian). */
    private static final long EPOCH = dayNumberOfGregorian(622, 3, 21);

    /**
     * Day number of a Jalali date by the 33-year arithmetic rule: in each 33-year cycle the years
     * 1, 5, 9, 13, 17, 22, 26 and 30 are leap (366 days); right for the years in use today.
     */
    private static long dayNumberOfJalali(int jy, int jm, int jd) {
        long y = jy - 1;
        long days = 365 * y + Math.floorDiv(8 * y + 29, 33);
        days += jm <= 7 ? 31L * (jm - 1) : 30L * (jm - 1) + 6;
        return EPOCH + days + jd - 1;
    }

    private static int[] fromDayNumber(long dayNumber) {
        long days = dayNumber - EPOCH;
        long y = Math.floorDiv(33 * days + 3, 12053);
        while (dayNumberOfJalali((int) y + 2, 1, 1) <= dayNumber) {
            y++;
        }
        while (dayNumberOfJalali((int) y + 1, 1, 1) > dayNumber) {
            y--;
        }
        int jy = (int) y + 1;
        long dayOfYear = dayNumber - dayNumberOfJalali(jy, 1, 1);
        int jm = dayOfYear < 186 ? (int) (dayOfYear / 31) + 1 : (int) ((dayOfYear - 6) / 30) + 1;
        int jd = (int) (dayOfYear - (dayNumberOfJalali(jy, jm, 1) - dayNumberOfJalali(jy, 1, 1))) + 1;
        return new int[]{jy, jm, jd};
    }
}
