/*
 * Extends GregorianCalendar with Chinese lunar dates, sexagenary pillars and seasonal day counts,
 * and adds many Gregorian parsing, formatting and comparison helpers. The overridden mutators set,
 * add, setTimeInMillis and resetTimeInMillis drop the cached LunarInfo. The next lunar query,
 * through lunarInfo() or stemsBranch(), then rebuilds it together with the CalendarTables pillars
 * from the current instant. Lunar edits go the other way: setLunarField and setLunarMonthLeap
 * change the cached LunarInfo and write it back through withLunarInfo. The period helpers (fu
 * periods, nine-day blocks, flow values) combine SolarTerms day offsets with dayDifference, which
 * counts local calendar days. Static parsers and formatters share SimpleDateFormat instances, and
 * sharedNow() hands out one mutable instance that is reset to the current time on every call.
 */
package com.selmerix.util.calendar;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every constructor first runs this(), which starts at the current instant, so constructors that
 * set only a date keep the current time of day.
 */
public class LunarCalendar extends GregorianCalendar {

    /**
     * Used by dayDifference, isNotAfter and isNotBefore to turn milliseconds into whole days;
     * 86,400,000.
     */
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;
    /**
     * Keys understood only by setLunarField (day, month, year, leap flag); they are not Calendar
     * field numbers.
     */
    public static final int LUNAR_DAY_FIELD = 101;
    public static final int LUNAR_MONTH_FIELD = 102;
    public static final int LUNAR_YEAR_FIELD = 103;
    public static final int LUNAR_LEAP_FIELD = 104;

    /**
     * Gregorian year bounds checked by isSupportedYear, isInSupportedRange and getWinterSolstice;
     * whether lunar data exists is decided separately by LunarInfo.isSupported.
     */
    public static final int MIN_YEAR = 1901;
    public static final int MAX_YEAR = 2099;


    /**
     * The three fu formats take a 1-based day count, while FORMAT_NINE_DAY takes two strings: the
     * block numeral and the day numeral.
     */
    static final String FORMAT_CHU_FU = "初伏第%d天";
    static final String FORMAT_ZHONG_FU = "中伏第%d天";
    static final String FORMAT_MO_FU = "末伏第%d天";
    static final String FORMAT_NINE_DAY = "%s九第%s天";

    public static final String[] WEEK_NAMES_SHORT = {"日","一","二","三","四","五","六"};
    public static final String[] CHINESE_NUMBERS = {"零","一","二","三","四","五","六","七","八","九","十"};
    public static final String[] ZODIAC_SIGNS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * First day of each sign, indexed by Calendar.MONTH (0 = January); a day of month below the
     * entry belongs to the sign of the previous month index.
     */
    public static final int[] SIGN_BOUNDARY_DAYS = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
    /**
     * Shared formatter instances; every parse and format helper that names one goes through that
     * same object.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    private static final SimpleDateFormat DOT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    private static final SimpleDateFormat CHINESE_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final SimpleDateFormat DATE_HOUR_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.CHINA);
    private static final SimpleDateFormat SLASH_MONTH_DAY_FORMAT = new SimpleDateFormat("MM/dd", Locale.CHINA);
    private static final SimpleDateFormat DATE_TIME_DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * No locale is given, so the default locale applies, unlike the Locale.CHINA formatters above.
     */
    private static final SimpleDateFormat CHINESE_DATE_HOUR_FORMAT = new SimpleDateFormat("yyyy年MM月dd日 HH点");
    /**
     * Returned by sharedNow(), which overwrites its time on every call, so a caller that keeps the
     * reference sees it move.
     */
    private static final LunarCalendar SHARED_NOW = new LunarCalendar();

    /**
     * Lazily computed lunar view of the current instant; null means stale or unsupported, and it
     * is cleared by set, add, setTimeInMillis and resetTimeInMillis.
     */
    private LunarInfo mLunarInfo = null;
    private boolean mNeedUpdateLunar = false;
    private boolean mNeedUpdateSolar = false;
    /**
     * Pillar tables built together with mLunarInfo; mutation does not clear this field, but
     * stemsBranch() rebuilds it whenever mLunarInfo has been dropped.
     */
    private CalendarTables mStemsBranch = null;

    /**
     * copy() builds a fresh instance from the millis alone, so settings such as first day of week
     * or time zone return to their defaults in the clone.
     */
    @Override
    public Object clone() {
        return copy();
    }

    public LunarCalendar() {
    }

    public LunarCalendar(LunarCalendar other) {
        this();
        this.setTimeInMillis(other.getTimeInMillis());
    }

    /**
     * dayOffset is zero-based: field 6 (Calendar.DAY_OF_YEAR) is set to 1 and then dayOffset days
     * are added to field 5 (Calendar.DATE), so (2024, 0) is 1 January and (2024, 31) is 1
     * February.
     */
    public LunarCalendar(int year, int dayOffset) {
        this();
        this.setYear(year);
        this.set(6, 1);
        this.add(5, dayOffset);
    }

    public LunarCalendar(Calendar calendar) {
        this();
        this.setTimeInMillis(calendar.getTimeInMillis());
    }

    public LunarCalendar(Date date) {
        this();
        this.setTimeInMillis(date.getTime());
    }

    /**
     * month is 1-based and converted to Calendar's 0-based MONTH; hour, minute and second keep the
     * current values.
     */
    public LunarCalendar(int year, int month, int dayOfMonth) {
        this();
        this.set(year, month - 1, dayOfMonth);
    }

    public LunarCalendar(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second) {
        this();
        this.set(year, month - 1, dayOfMonth, hourOfDay, minute, second);
    }

    public LunarCalendar(long millis) {
        this();
        this.setTimeInMillis(millis);
    }

    /**
     * dayOfYear is 1-based here, unlike the (year, dayOffset) constructor; setTimeOfDay also
     * zeroes the milliseconds.
     */
    public LunarCalendar(int year, int dayOfYear, int hourOfDay, int minute, int second) {
        this();
        setYear(year);
        setDayOfYear(dayOfYear);
        setTimeOfDay(hourOfDay, minute, second);
    }

    /**
     * Returns null for null or empty text and for text DATE_FORMAT can't parse; a successful parse
     * gives local midnight of that date.
     */
    public static LunarCalendar parseDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        try {
            return new LunarCalendar(DATE_FORMAT.parse(dateString).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Only month and day are read, so the year falls back to 1970, the epoch default
     * SimpleDateFormat uses for absent fields.
     */
    public static LunarCalendar parseMonthDay(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new LunarCalendar(MONTH_DAY_FORMAT.parse(text).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * There is no empty check here: empty text fails inside the parser and gives null. The hh
     * pattern reads a 12-hour clock field.
     */
    public static LunarCalendar parseDateHourMinute(String text) {
        try {
            return new LunarCalendar(DATE_HOUR_MINUTE_FORMAT.parse(text).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    public static LunarCalendar parseDateTime(String dateTimeString) {
        if (TextUtils.isEmpty(dateTimeString)) {
            return null;
        }
        try {
            return new LunarCalendar(DATE_TIME_FORMAT.parse(dateTimeString).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Same result as parseDateTime, but it builds a new formatter on every call instead of using
     * the shared DATE_TIME_FORMAT.
     */
    public static LunarCalendar parseDateTimeWithLocale(String dateText) {
        if (TextUtils.isEmpty(dateText)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return new LunarCalendar(format.parse(dateText).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    public static LunarCalendar parseChineseDate(String chineseDate) {
        try {
            return new LunarCalendar(CHINESE_DATE_FORMAT.parse(chineseDate).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Builds a default-locale formatter on each call; minutes and seconds come out as zero.
     */
    public static LunarCalendar parseChineseDateHour(String chineseDate) {
        try {
            Date date = new SimpleDateFormat("yyyy年MM月dd日 HH点").parse(chineseDate);
            return new LunarCalendar(date);
        } catch (ParseException e) {
            return null;
        }
    }


    public static LunarCalendar now() {
        return new LunarCalendar();
    }

    /**
     * One formatter per pattern string, created with the default locale on first use and reused on
     * later calls.
     */
    private static ConcurrentHashMap<String, SimpleDateFormat> PATTERN_CACHE = new ConcurrentHashMap();

    /**
     * Unlike the other parsers, this one lets ParseException propagate instead of returning null.
     */
    public static LunarCalendar parseWithPattern(String str, String pattern) throws ParseException {
        SimpleDateFormat df = PATTERN_CACHE.get(pattern);
        if (df == null) {
            df = new SimpleDateFormat(pattern);
            PATTERN_CACHE.put(pattern, df);
        }

        long time = df.parse(str).getTime();
        return new LunarCalendar(time);
    }

    /**
     * Midnight of the same date in the default time zone; for example, 15:30 local becomes 00:00
     * local of that day.
     */
    public static long truncateToDayMillis(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static final LunarCalendar sharedNow() {
        SHARED_NOW.setTimeInMillis(System.currentTimeMillis());
        return SHARED_NOW;
    }

    /**
     * GregorianCalendar.isLeapYear decides the extra day from the argument; setting the year on
     * the scratch instance does not change the result.
     */
    public static int daysInYear(int year) {
        LunarCalendar cal = new LunarCalendar();
        cal.setYear(year);
        return 365 + (cal.isLeapYear(year) ? 1 : 0);
    }

    public static int leapMonthOf(int year) {
        return LunarInfo.leapMonth(year);
    }

    /**
     * Returns from minus to in whole days, ignoring time of day. differenceInCoarsestUnit orders
     * the pair, the later date is kept in from, and the count is negated when the arguments had to
     * be swapped. Example: from 2024-01-01, to 2023-12-31 needs no swap and gives 365 - 364 + 0 =
     * 1; with the arguments reversed the result is -1. Full lengths of the years strictly between
     * the two dates are added in the loop.
     */
    public static int daysBetween(LunarCalendar from, LunarCalendar to) {
        int sign = 1;
        if (from.differenceInCoarsestUnit(to) < 0) {
            LunarCalendar temp = from;
            from = to;
            to = temp;
            sign = 1;
        } else {
            sign = 0;
        }
        int days;
        // Within one year the result is the difference of the zero-based days of year; the + 1 - 1
        // cancels out.
        if (from.year() == to.year()) {
            days = from.dayOfYearZeroBased() - to.dayOfYearZeroBased() + 1 - 1;
        } else {
            days = to.lengthOfYear() - to.dayOfYearZeroBased() + from.dayOfYearZeroBased() + 1 - 1;
            for (int y = to.year() + 1; y < from.year(); y++) {
                days += daysInYear(y);
            }
        }
        return sign != 0 ? 0 - days : days;
    }

    public static LunarCalendar fromCalendar(Calendar calendar) {
        return new LunarCalendar(calendar);
    }

    // Start days of the three fu periods of the year, or null if a solar term day is unavailable.
    public static LunarCalendar[] dogDays(int year) {
        // Each start is found by stepping forward from a solar term day (term 11 for the first two
        // starts, term 14 for the last) to the first day where offset plus days is 6 or 16, with
        // offset being the tables' day stem index. The first start then adds another 20 days, and
        // the second follows 10 days after the first. Example: a stem index of 2 gives 4 days, so
        // the first start is 24 days after term 11.
        int solarTermDay = SolarTerms.termDay(year, 11);
        if (solarTermDay < 0) return null;

        LunarCalendar[] results = new LunarCalendar[3];
        // termDay is passed as a zero-based day of year to the (year, dayOffset) constructor,
        // which keeps the current time of day.
        LunarCalendar date = new LunarCalendar(year, solarTermDay);
        int offset = CalendarTables.getDayStemIndex((Calendar) date);
        int days;
        if (offset > 6) {
            days = 16 - offset;
        } else {
            days = 6 - offset;
        }
        days += 20;
        results[0] = date.plusDays(days);
        results[1] = results[0].plusDays(10);

        solarTermDay = SolarTerms.termDay(year, 14);
        if (solarTermDay < 0) return null;

        date = new LunarCalendar(year, solarTermDay);
        offset = CalendarTables.getDayStemIndex((Calendar) date);
        days = offset > 6 ? 16 - offset : 6 - offset;
        results[2] = date.plusDays(days);
        return results;
    }

    /**
     * month is 1-based; this instance is mutated and returned for chaining.
     */
    public LunarCalendar withDate(int year, int month, int day) {
        set(year, month - 1, day);
        return this;
    }
    public String formatChineseDateHour() {
        return new SimpleDateFormat("yyyy年MM月dd日 HH点").format(getTimeInMillis());
    }

    public String formatSlashMonthDay() {
        return SLASH_MONTH_DAY_FORMAT.format(getTimeInMillis());
    }

    public String formatDate() {
        Date date = new Date(getTimeInMillis());
        return DATE_FORMAT.format(date);
    }

    public String formatChineseDate() {
        Date date = new Date(getTimeInMillis());
        return CHINESE_DATE_FORMAT.format(date);
    }

    /**
     * Short weekday name followed by WEEK_OF_YEAR, which depends on the first-day-of-week setting.
     */
    public String formatWeekLabel() {
        return dayOfWeekChinese() + "(第" + weekOfYear() + "周)";
    }

    public String formatWithPattern(String pattern) {
        Date date = new Date(getTimeInMillis());
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public String formatDateTime() {
        Date date = new Date(getTimeInMillis());
        return DATE_TIME_FORMAT.format(date);
    }

    public String formatTime() {
        Date date = new Date(getTimeInMillis());
        return TIME_FORMAT.format(date);
    }

    public String formatCustom(String pattern) {
        return DateTextFormatter.format(pattern, getTimeInMillis()).toString();
    }

    /**
     * Subtracts local midnight of the same day, found by clearing the time on a second instance;
     * for example, 08:30 gives 30,600,000.
     */
    public long millisSinceMidnight() {
        long timeInMillis = getTimeInMillis();
        LunarCalendar lunar = LunarCalendar.now();
        lunar.setTimeInMillis(getTimeInMillis());
        lunar.clearTime();
        return timeInMillis - lunar.getTimeInMillis();
    }

    /**
     * Checks only the Gregorian year against MIN_YEAR..MAX_YEAR; lunar availability comes from
     * isLunarSupported.
     */
    public boolean isSupportedYear() {
        if (year() < MIN_YEAR) return false;
        return year() <= MAX_YEAR;
    }

    public void setDayOfYear(int dayOfYear) {
        set(Calendar.DAY_OF_YEAR, dayOfYear);
    }

    public void setTimeOfDay(int hour, int minute, int second) {
        set(Calendar.HOUR_OF_DAY, hour);
        set(Calendar.MINUTE, minute);
        set(Calendar.SECOND, second);
        set(Calendar.MILLISECOND, 0);
    }

    /**
     * Each single-field set drops the cached lunar info, so the next lunar query recomputes it
     * from the new fields.
     */
    @Override
    public void set(int field, int value) {
        super.set(field, value);
        mLunarInfo = null;
    }

    /**
     * Mutates and returns this instance; startOfDay applies the same steps to a copy.
     */
    public LunarCalendar clearTime() {
        set(Calendar.HOUR_OF_DAY, 0);
        set(Calendar.MINUTE, 0);
        set(Calendar.SECOND, 0);
        set(Calendar.MILLISECOND, 0);
        return this;
    }

    public LunarCalendar startOfDay() {
        return copy().clearTime();
    }

    public long startOfDayMillis() {
        return startOfDay().getTimeInMillis();
    }

    /**
     * Next local midnight minus one millisecond, i.e. 23:59:59.999 of the same date. Adding a
     * calendar day rather than a fixed 24 hours follows the local date.
     */
    public long endOfDayMillis() {
        LunarCalendar lunar = copy();
        lunar.clearTime();
        lunar.addDays(1);
        return lunar.getTimeInMillis() - 1;
    }

    /**
     * Unlike endOfDayMillis, this steps back one second, so the result is 23:59:59.000.
     */
    public LunarCalendar endOfDay() {
        LunarCalendar lunar = copy();
        lunar.clearTime();
        lunar.add(Calendar.DATE, 1);
        lunar.add(Calendar.SECOND, -1);
        return lunar;
    }

    /**
     * Each side is cut to local midnight, shifted by its own zone and DST offset so that the
     * millis line up with local dates, and divided into whole days. The difference of those day
     * numbers is returned: a receiver at 01:00 and an argument at 23:00 the evening before give 1.
     * A null argument gives 0.
     */
    public long dayDifference(LunarCalendar other) {
        if (other == null) {
            return 0L;
        } else {
            return (truncateToDayMillis(getTimeInMillis()) + (long)getZoneAndDstOffset()) / MILLIS_PER_DAY
                    - (truncateToDayMillis(other.getTimeInMillis()) + (long)other.getZoneAndDstOffset()) / MILLIS_PER_DAY;
        }
    }

    /**
     * Calendar-month distance that ignores days; for example, 2024-03 against 2023-11 gives 12 +
     * (3 - 11) = 4.
     */
    public int monthsBetween(LunarCalendar other) {
        return (year() - other.year()) * 12 + (monthOfYear() - other.monthOfYear());
    }

    public void addDays(int days) {
        this.add(Calendar.DATE, days);
    }

    @Override
    public void add(int field, int amount) {
        super.add(field, amount);
        mLunarInfo = null;
    }

    @Override
    public void setTimeInMillis(long millis) {
        super.setTimeInMillis(millis);
        mLunarInfo = null;
    }

    /**
     * Same effect as setTimeInMillis, but it returns this for chaining; the boolean is not read.
     */
    public LunarCalendar resetTimeInMillis(long timeInMillis, boolean ignored) {
        super.setTimeInMillis(timeInMillis);
        mLunarInfo = null;
        return this;
    }

    /**
     * Pads to two digits, so 5 becomes "05" and 12 stays "12".
     */
    public String formatDayOfMonthPadded() {
        int day = dayOfMonth();
        String str = "" + day;
        if (day < 10) {
            str = "0" + day;
        }

        return str;
    }

    public int dayOfMonth() {
        return get(Calendar.DAY_OF_MONTH);
    }

    public void setDayOfMonth(int day) {
        set(Calendar.DAY_OF_MONTH, day);
    }

    public int monthOfYear() {
        return get(Calendar.MONTH) + 1;
    }

    public void setMonthOfYear(int month) {
        set(Calendar.MONTH, month - 1);
    }

    public int year() {
        return get(Calendar.YEAR);
    }

    public void setYear(int year) {
        set(Calendar.YEAR, year);
    }

    public int dayOfWeek() {
        return get(Calendar.DAY_OF_WEEK);
    }
    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting Calendar.SUNDAY gives the array index
     * 0..6.
     */
    public String dayOfWeekChinese() {
        String[] week = new String[]{
                "周日",
                "周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六",
        };
        return week[dayOfWeek() - Calendar.SUNDAY];
    }
    public String dayOfWeekFull() {
        String[] week = new String[]{
                "星期日",
                "星期一",
                "星期二",
                "星期三",
                "星期四",
                "星期五",
                "星期六",
        };
        return week[dayOfWeek() - Calendar.SUNDAY];
    }

    /**
     * Takes a Calendar DAY_OF_WEEK value 1..7; any other value falls outside the array and throws
     * ArrayIndexOutOfBoundsException.
     */
    public String dayOfWeekChineseAt(int dayOfWeek) {
        String[] week = new String[]{
                "周日",
                "周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六",
        };
        return week[dayOfWeek - Calendar.SUNDAY];
    }

    public int weekOfYear() {
        return get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Counts weeks that start on Monday: leadingDays is how many days the 1st lies after Monday
     * (Sunday gives 6). Example: if the 1st is a Wednesday (4), leadingDays is 2, and day 6 gives
     * (2 + 5) / 7 + 1 = 2.
     */
    public int weekOfMonth() {
        LunarCalendar firstOfMonth = copy();
        int leadingDays = 0;
        firstOfMonth.setDayOfMonth(1);
        switch(firstOfMonth.dayOfWeek()) {
            case 1:
                leadingDays = 6;
                break;
            case 2:
            default:
                break;
            case 3:
                leadingDays = 1;
                break;
            case 4:
                leadingDays = 2;
                break;
            case 5:
                leadingDays = 3;
                break;
            case 6:
                leadingDays = 4;
                break;
            case 7:
                leadingDays = 5;
        }

        return (leadingDays + this.dayOfMonth() - 1) / 7 + 1;
    }

    /**
     * These checks go through sharedNow(), so they also reset the shared instance to the current
     * time.
     */
    public boolean isToday() {
        return isSameDay(LunarCalendar.sharedNow());
    }

    public boolean isInCurrentMonth() {
        return isSameMonth(LunarCalendar.sharedNow());
    }

    public boolean isInCurrentWeek() {
        return isSameWeek(LunarCalendar.sharedNow());
    }

    public boolean isInCurrentYear() {
        return isSameYear(LunarCalendar.sharedNow());
    }


    public boolean isSameYear(LunarCalendar other) {
        return this.year() == other.year();
    }

    public boolean isSameMonth(LunarCalendar other) {
        return this.year() == other.year() && this.monthOfYear() == other.monthOfYear();
    }

    /**
     * Compares WEEK_OF_YEAR together with the calendar year, using each instance's own
     * first-day-of-week setting.
     */
    public boolean isSameWeek(LunarCalendar other) {
        return this.year() == other.year() && this.weekOfYear() == other.weekOfYear();
    }

    public boolean isSameWeekAndDay(LunarCalendar other) {
        return this.year() == other.year() && this.weekOfYear() == other.weekOfYear() && this.dayOfWeek() == other.dayOfWeek();
    }

    public boolean isSameDayOfWeek(LunarCalendar other) {
        return this.dayOfWeek() == other.dayOfWeek();
    }

    /**
     * Calendar numbers Sunday as 1 and Saturday as 7.
     */
    public boolean isWeekend() {
        return this.dayOfWeek() == 1 || this.dayOfWeek() == 7;
    }

    /**
     * copy() does not carry settings, so the first day of week is set on the result before the day
     * fields are changed; the receiver stays untouched.
     */
    public LunarCalendar weekStartOf(int firstDayOfWeek) {
        LunarCalendar result = this.copy();
        result.setFirstDayOfWeek(firstDayOfWeek);
        result.set(Calendar.DAY_OF_MONTH, 1);
        result.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
        return result;
    }

    /**
     * Built from the millis only; cached lunar data is recomputed on demand in the new instance.
     */
    public LunarCalendar copy() {
        LunarCalendar result = new LunarCalendar(this.getTimeInMillis());
        return result;
    }

    public boolean isSameDay(LunarCalendar lunar) {
        return this.year() == lunar.year() && this.monthOfYear() == lunar.monthOfYear() && this.dayOfMonth() == lunar.dayOfMonth();
    }

    public boolean isSameYearOf(LunarCalendar other) {
        return this.year() == other.year();
    }

    /**
     * lunarYear() is -1 for unsupported dates, so two unsupported dates compare as the same lunar
     * year.
     */
    public boolean isSameLunarYear(LunarCalendar other) {
        return this.lunarYear() == other.lunarYear();
    }

    /**
     * The leap flag is part of the match, so a leap month and the regular month of the same number
     * differ.
     */
    public boolean isSameLunarMonth(LunarCalendar other) {
        return this.isSameLunarYear(other) && this.lunarMonth() == other.lunarMonth() && this.isLunarLeapMonth() == other.isLunarLeapMonth();
    }

    public boolean isSameLunarDay(LunarCalendar other) {
        return this.isSameLunarMonth(other) && other.lunarDay() == this.lunarDay();
    }

    /**
     * Combines the Gregorian year() with lunar month and day names; formatLunarYearMonthDay builds
     * the same text.
     */
    public String formatLunarDate() {
        return this.year() + "年" + this.lunarMonthName() + this.lunarDayName();
    }

    public boolean isSameYearMonth(LunarCalendar other) {
        return this.isSameYearOf(other) && this.monthOfYear() == other.monthOfYear();
    }

    public boolean isSameYearMonthDay(LunarCalendar other) {
        return this.isSameYearMonth(other) && this.dayOfMonth() == other.dayOfMonth();
    }

    public boolean isSameDayOfMonth(LunarCalendar other) {
        return this.dayOfMonth() == other.dayOfMonth();
    }

    /**
     * Moving to day 1 first keeps the year change from overflowing. Example: 2024-02-29 with
     * setYearClamped(2023, false) steps through 2023-02-01, and day 29 is then clamped to 28.
     */
    public void setYearClamped(int year, boolean exact) {
        int day = this.dayOfMonth();
        this.setDayOfMonth(1);
        this.setYear(year);
        this.setDayClamped(day, exact);
    }

    /**
     * The same guard as setYearClamped: 31 January with month 4 and exact false gives 30 April.
     */
    public void setMonthClamped(int month, boolean exact) {
        int day = this.dayOfMonth();
        this.setDayOfMonth(1);
        this.setMonthOfYear(month);
        this.setDayClamped(day, exact);
    }

    /**
     * With exact true the day is set as given, and lenient Calendar rolls it forward, e.g. 31 in
     * April becomes 1 May.
     */
    public void setDayClamped(int day, boolean exact) {
        if (!exact) {
            day = this.clampDayToMonth(day);
        }

        this.setDayOfMonth(day);
    }

    private int clampDayToMonth(int day) {
        return day > this.maxDayOfMonth() ? this.maxDayOfMonth() : day;
    }

    public int maxDayOfMonth() {
        return this.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the 0-based Calendar.MONTH maximum, which is 11 for Gregorian years, not 12.
     */
    public int maxMonthOfYear() {
        return this.getActualMaximum(Calendar.MONTH);
    }

    /**
     * With ignoreTime, both instants are floored to multiples of MILLIS_PER_DAY since the epoch,
     * i.e. to UTC day boundaries rather than local ones.
     */
    public boolean isNotAfter(LunarCalendar other, boolean ignoreTime) {
        long thisMillis = this.getTimeInMillis();
        long otherMillis = other.getTimeInMillis();
        if (ignoreTime) {
            thisMillis = thisMillis / MILLIS_PER_DAY * MILLIS_PER_DAY;
            otherMillis = otherMillis / MILLIS_PER_DAY * MILLIS_PER_DAY;
        }

        return thisMillis <= otherMillis;
    }

    public boolean isNotBefore(LunarCalendar other, boolean ignoreTime) {
        long thisMillis = this.getTimeInMillis();
        long otherMillis = other.getTimeInMillis();
        if (ignoreTime) {
            thisMillis = thisMillis / MILLIS_PER_DAY * MILLIS_PER_DAY;
            otherMillis = otherMillis / MILLIS_PER_DAY * MILLIS_PER_DAY;
        }

        return thisMillis >= otherMillis;
    }

    public void setMinute(int minute) {
        this.set(Calendar.MINUTE, minute);
    }

    public int hourOfDay() {
        return get(Calendar.HOUR_OF_DAY);
    }

    public LunarCalendar withHour(int hour) {
        this.set(Calendar.HOUR_OF_DAY, hour);
        return this;
    }

    public int minute() {
        return get(Calendar.MINUTE);
    }

    public LunarCalendar plusDays(int days) {
        LunarCalendar data = copy();
        data.addDays(days);
        return data;
    }

    public LunarCalendar plusHours(int hours) {
        LunarCalendar data = copy();
        data.add(Calendar.HOUR_OF_DAY, hours);
        return data;
    }

    /**
     * Adds the zone and DST offset to a copy, so that reading the result as UTC shows the local
     * wall-clock time; in UTC+8 the result is 8 hours later.
     */
    public long utcMillis() {
        LunarCalendar day = copy();
        day.add(Calendar.MILLISECOND, day.get(Calendar.DST_OFFSET) + day.get(Calendar.ZONE_OFFSET));
        return day.getTimeInMillis();
    }

    public void addMonths(int months) {
        this.add(Calendar.MONTH, months);
    }

    public LunarCalendar plusMonths(int months) {
        LunarCalendar result = this.copy();
        result.addMonths(months);
        return result;
    }

    public LunarCalendar plusYears(int years) {
        LunarCalendar result = this.copy();
        result.addYears(years);
        return result;
    }

    public void addYears(int years) {
        this.add(Calendar.YEAR, years);
    }

    public int lengthOfMonth() {
        return this.getActualMaximum(Calendar.DATE);
    }

    /**
     * 365 plus one day when GregorianCalendar.isLeapYear holds for the current year.
     */
    public int lengthOfYear() {
        int year = this.year();
        int extraDay = 0;
        extraDay += this.isLeapYear(year) ? 1 : 0;
        return 365 + extraDay;
    }

    /**
     * Synchronized lazy getter. It returns null and clears the cache when LunarInfo.isSupported
     * rejects this date. Otherwise it computes LunarInfo once per instant and rebuilds the pillar
     * tables at the same time, so both describe the same moment.
     */
    public synchronized LunarInfo lunarInfo() {
        if (!this.isLunarSupported()) {
            this.mLunarInfo = null;
            return null;
        } else {
            if (this.mLunarInfo == null) {

                this.mLunarInfo = LunarInfo.compute(this, (LunarInfo)null);
                this.mStemsBranch = CalendarTables.fromCalendar((Calendar) this);
            }

            return this.mLunarInfo;
        }
    }

    /**
     * Rebuilds both caches when either one is missing; unlike lunarInfo(), it does not check
     * support and does not lock.
     */
    public CalendarTables stemsBranch() {
        if (this.mStemsBranch == null || this.mLunarInfo == null) {
            this.mLunarInfo = LunarInfo.compute(this, (LunarInfo)null);
            this.mStemsBranch = CalendarTables.fromCalendar((Calendar) this);
        }

        return this.mStemsBranch;
    }

    public String formatShortDate() {
        Date date = getTime();
        return new SimpleDateFormat("yyyy-M-d").format(date);
    }

    /**
     * Both activity lists come from the pillar tables; dateParam is passed on unchanged.
     */
    public ArrayList<String> getSuitableActivities(LunarCalendar dateParam) {
        return this.stemsBranch().getSuitableActivities(dateParam);
    }

    public List<String> getAvoidActivities(LunarCalendar dateParam) {
        return this.stemsBranch().getAvoidActivities(dateParam);
    }

    public boolean isLunarSupported() {
        return LunarInfo.isSupported(this);
    }

    /**
     * Lunar accessors give -1, false or empty text when the date is unsupported, and never touch
     * lunarInfo() in that case.
     */
    public int lunarYear() {
        return isLunarSupported() ? this.lunarInfo().getYear() : -1;
    }

    /**
     * Key 101 is LUNAR_DAY_FIELD; the change is written back through withLunarInfo.
     */
    public void setLunarDay(int day) {
        this.setLunarField(101, day);
    }

    public int lunarMonth() {
        return this.isLunarSupported() ? this.lunarInfo().getMonth() : -1;
    }

    public void setLunarYear(int year) {
        this.setLunarField(103, year);
    }

    /**
     * True only when the lunar year has a leap month and this date is in that leap month or in a
     * later month number; for example, leap month 4 and month 6 give true.
     */
    public boolean isShuJiuPeriod() {
        return (this.lunarMonth() > this.leapMonth() || this.isLunarLeapMonth()) && this.leapMonth() > 0;
    }

    public int lunarDay() {
        return this.isLunarSupported() ? this.lunarInfo().getDay() : -1;
    }

    public boolean isLunarLeapMonth() {
        return this.isLunarSupported() ? this.lunarInfo().isLeap() : false;
    }

    public String lunarYearGanZhi() {
        return !this.isLunarSupported() ? "" : this.lunarInfo().getYearGanZhi();
    }

    public String lunarMonthName() {
        return !this.isLunarSupported() ? "" : this.lunarInfo().getMonthName();
    }

    public String lunarDayName() {
        return !this.isLunarSupported() ? "" : this.lunarInfo().getDayName();
    }

    public String lunarMonthGanZhi() {
        return !this.isLunarSupported() ? "" : this.lunarInfo().getMonthGanZhi();
    }

    public String lunarFestivalName() {
        return !this.isLunarSupported() ? "" : this.lunarInfo().getFestival();
    }

    public int dayOfYearZeroBased() {
        return this.get(Calendar.DAY_OF_YEAR) - 1;
    }

    /**
     * Looks up the leap month of this date's lunar year, which is -1 for unsupported dates.
     */
    public int leapMonth() {
        return LunarCalendar.leapMonthOf(this.lunarYear());
    }

    public int second() {
        return this.get(Calendar.SECOND);
    }

    /**
     * Edits the cached LunarInfo object in place, then withLunarInfo applies it back to this
     * calendar through LunarInfo.applyTo. For key 104, 1 means leap and any other value means not
     * leap; unknown keys reapply the info unchanged.
     */
    public void setLunarField(int field, int value) {
        LunarInfo info = this.lunarInfo();
        switch(field) {
            case 101:
                info.setDay(value);
                break;
            case 102:
                info.setMonth(value);
                break;
            case 103:
                info.setYear(value);
                break;
            case 104:
                boolean leap = value == 1;
                info.setLeap(leap);
                break;
            default:
                break;
        }

        this.withLunarInfo(info);
    }

    public LunarCalendar withLunarInfo(LunarInfo lunarInfo) {
        LunarInfo.applyTo(lunarInfo, this);
        return this;
    }

    @Override
    public int get(int field) {
        return super.get(field);
    }

    /**
     * Changes month and leap flag in a single step before writing back, instead of two
     * setLunarField calls that would each apply an intermediate state.
     */
    public void setLunarMonthLeap(int month, boolean leap) {
        LunarInfo lunarInfo = this.lunarInfo();
        lunarInfo.setMonthLeap(month, leap);
        this.withLunarInfo(lunarInfo);
    }

    /**
     * Rebuilds only the pillar tables; mLunarInfo stays as it is, so stemsBranch() still rebuilds
     * both if mLunarInfo is null.
     */
    public CalendarTables refreshStemsBranch(boolean force) {
        if (this.mStemsBranch == null || force) {
            this.mStemsBranch = CalendarTables.fromCalendar((Calendar) this);
        }

        return this.mStemsBranch;
    }

    /**
     * Joins the year, month, day and hour pillars with their unit characters; a missing table
     * gives empty parts.
     */
    public String formatGanZhiDateTime() {
        StringBuilder builder = new StringBuilder();
        builder.append(getYearGanZhi());
        builder.append("年 ");
        builder.append(getMonthGanZhi());
        builder.append("月 ");
        builder.append(getDayGanZhi());
        builder.append("日 ");
        builder.append(getHourGanZhi());
        builder.append("时");
        return builder.toString();
    }


    /**
     * Each pillar getter gives -1 or empty text when stemsBranch() returns null, and otherwise
     * reads one value from the tables.
     */
    public String getZodiacName() {
        return stemsBranch() == null ? "" : stemsBranch().getZodiac();
    }

    public int getYearStemIndex() {
        return stemsBranch() == null ? -1 : stemsBranch().getYearPillar();
    }

    public int getMonthStemIndex() {
        return stemsBranch() == null ? -1 : stemsBranch().getMonthPillar();
    }

    public int getDayStemIndex() {
        return stemsBranch() == null ? -1 : stemsBranch().getDayPillar();
    }

    public int getHourStemIndex() {
        return stemsBranch() == null ? -1 : stemsBranch().getHourPillar();
    }

    public String getHourGanZhi() {
        return stemsBranch() == null ? "" : stemsBranch().getHourPillarText();
    }


    public String getYearGanZhi() {
        return stemsBranch() == null ? "" : stemsBranch().getYearPillarText();
    }

    public String getMonthGanZhi() {
        return stemsBranch() == null ? "" : stemsBranch().getMonthPillarText();
    }

    public String getDayGanZhi() {
        return stemsBranch() == null ? "" : stemsBranch().getDayPillarText();
    }

    public String getExtraGanZhi() {
        return stemsBranch() == null ? "" : stemsBranch().getGodName();
    }

    public String getGanZhiSpecial() {
        return stemsBranch() == null ? "" : stemsBranch().getPoem();
    }

    public String formatDotDate() {
        return DOT_DATE_FORMAT.format(getTimeInMillis());
    }

    /**
     * No padding: 5 January gives "1月5日".
     */
    public String formatMonthDayChinese() {
        return monthOfYear() + "月" + dayOfMonth() + "日";
    }

    /**
     * Parts are joined without padding or separators, so 2024-01-05 gives "202415".
     */
    public String formatCompactDate() {
        return "" + year() + monthOfYear() + dayOfMonth();
    }

    public String formatChineseYearMonthDay() {
        return year() + "年" + monthOfYear() + "月" + dayOfMonth() + "日";
    }

    public String formatLunarYearMonthDay() {
        return year() + "年" + lunarMonthName() + lunarDayName();
    }

    /**
     * Returns the tables' god index.
     */
    public int getDayBranchIndex() {
        return stemsBranch() == null ? -1 : stemsBranch().getGodIndex();
    }

    /**
     * Returns the tables' zodiac index.
     */
    public int getHourBranchIndex() {
        return stemsBranch() == null ? -1 : stemsBranch().getZodiacIndex();
    }

    public String getZodiacNameOrNull() {
        return stemsBranch() == null ? null : stemsBranch().getZodiac();
    }

    /**
     * Months of more than 29 lunar days get the first label; shorter months get the second.
     */
    public String monthSizeLabel() {
        return getLunarMonthDays() > 29 ? " (大) " : " (小) ";
    }

    /**
     * The twelve names are the ones getStarRegion returns, in the same cyclic order, mapped to
     * indices 0..11; null or any other text gets the fallback message.
     */
    public String getStarRegionDescription(String region) {
        if ("星纪".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[0];
        }
        if ("玄拐".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[1];
        }
        if ("娵訾".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[2];
        }
        if ("降娄".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[3];
        }
        if ("大梁".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[4];
        }
        if ("实沉".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[5];
        }
        if ("鹑首".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[6];
        }
        if ("鹑火".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[7];
        }
        if ("鹑尾".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[8];
        }
        if ("寿星".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[9];
        }
        if ("大火".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[10];
        }
        if ("析木".equals(region)) {
            return CalendarTables.STAR_REGION_DESCRIPTIONS[11];
        }
        return "暂无相关星座介绍";
    }

    /**
     * Each lunar month splits at a day threshold between the region that ends in that month and
     * the next one, e.g. month 1 day 5 gives the first name and day 6 the second. After day 6,
     * month 12 wraps back to the first name. A month outside 1..12, including the -1 of an
     * unsupported date, gives null.
     */
    public String getStarRegion() {
        int lunarMonth = lunarMonth();
        int day = lunarDay();
        String region = null;
        switch(lunarMonth) {
            case 1:
                if (day <= 5) {
                    region = "星纪";
                } else {
                    region = "玄拐";
                }
                break;
            case 2:
                if (day <= 3) {
                    region = "玄拐";
                } else {
                    region = "娵訾";
                }
                break;
            case 3:
                if (day <= 5) {
                    region = "娵訾";
                } else {
                    region = "降娄";
                }
                break;
            case 4:
                if (day <= 4) {
                    region = "降娄";
                } else {
                    region = "大梁";
                }
                break;
            case 5:
                if (day <= 5) {
                    region = "大梁";
                } else {
                    region = "实沉";
                }
                break;
            case 6:
                if (day <= 5) {
                    region = "实沉";
                } else {
                    region = "鹑首";
                }
                break;
            case 7:
                if (day <= 6) {
                    region = "鹑首";
                } else {
                    region = "鹑火";
                }
                break;
            case 8:
                if (day <= 7) {
                    region = "鹑火";
                } else {
                    region = "鹑尾";
                }
                break;
            case 9:
                if (day <= 7) {
                    region = "鹑尾";
                } else {
                    region = "寿星";
                }
                break;
            case 10:
                if (day <= 7) {
                    region = "寿星";
                } else {
                    region = "大火";
                }
                break;
            case 11:
                if (day <= 8) {
                    region = "大火";
                } else {
                    region = "析木";
                }
                break;
            case 12:
                if (day <= 6) {
                    region = "析木";
                } else {
                    region = "星纪";
                }
        }

        return region;
    }

    public int lunarYearMonthCount() {
        return LunarInfo.yearMonthCount(this.lunarYear());
    }

    /**
     * Length of the current lunar month, leap or regular, as reported by LunarInfo.
     */
    public int getLunarMonthDays() {
        return LunarInfo.daysInMonth(this.lunarYear(), this.lunarMonth(), this.isLunarLeapMonth());
    }

    /**
     * Steps back one month index when the day is before that month's boundary; January before the
     * 20th gives -1, which maps to entry 11. For example, 21 March keeps index 2 and 20 March
     * gives index 1.
     */
    public String getZodiacSign() {
        int monthIndex = this.get(Calendar.MONTH);
        if(this.get(Calendar.DAY_OF_MONTH) < SIGN_BOUNDARY_DAYS[monthIndex]) {
            --monthIndex;
        }

        return monthIndex >= 0 ? CalendarTables.CONSTELLATION_DESCRIPTIONS[monthIndex] : CalendarTables.CONSTELLATION_DESCRIPTIONS[11];
    }

    /**
     * Same boundary rule as getZodiacSign, returning the index 0..11.
     */
    public int getZodiacIndex() {
        int monthIndex = this.get(Calendar.MONTH);
        if(this.get(Calendar.DAY_OF_MONTH) < SIGN_BOUNDARY_DAYS[monthIndex]) {
            --monthIndex;
        }

        return monthIndex >= 0 ? monthIndex : 11;
    }

    /**
     * Same boundary rule, naming the sign from ZODIAC_SIGNS.
     */
    public String getZodiacSignName() {
        int monthIndex = this.get(Calendar.MONTH);
        if(this.get(Calendar.DAY_OF_MONTH) < SIGN_BOUNDARY_DAYS[monthIndex]) {
            --monthIndex;
        }

        return monthIndex >= 0 ? ZODIAC_SIGNS[monthIndex] : ZODIAC_SIGNS[11];
    }

    public int getAmPm() {
        return this.get(Calendar.AM_PM);
    }

    /**
     * Two-hour blocks that begin at odd hours: 23:00 and 00:00 give 0, 01:00 and 02:00 give 1, and
     * 22:00 gives 11.
     */
    public int getShiChenIndex() {
        return (this.hourOfDay() + 1) / 2 % 12;
    }

    /**
     * Copies the wall-clock time from sharedNow(), which also resets the shared instance.
     */
    public void setTimeOfDayNow() {
        LunarCalendar now = LunarCalendar.sharedNow();
        this.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
        this.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
        this.set(Calendar.SECOND, now.get(Calendar.SECOND));
        this.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND));
    }

    /**
     * Before 1901 it is false. Within 1901 only the day of month is checked, because monthOfYear()
     * >= 1 always holds, so the first of any month in 1901 gives false.
     */
    public boolean isAfterMinDateExclusive() {
        return this.year() > MIN_YEAR || this.monthOfYear() >= 1 && this.dayOfMonth() > 1 && this.year() == MIN_YEAR;
    }

    /**
     * Within 2099 only the day of month is checked: any day below 31 gives true.
     */
    public boolean isBeforeMaxDateExclusive() {
        return this.year() < MAX_YEAR || this.monthOfYear() <= 12 && this.dayOfMonth() < 31 && this.year() == MAX_YEAR;
    }

    public boolean isInSupportedRange() {
        return this.year() >= MIN_YEAR && this.year() <= MAX_YEAR;
    }

    /**
     * monthOfYear() >= 1 always holds, so this amounts to year() >= MIN_YEAR.
     */
    public boolean isInOrAfterMinYear() {
        return this.year() > MIN_YEAR|| this.monthOfYear() >= 1 && this.year() == MIN_YEAR;
    }

    /**
     * monthOfYear() <= 12 always holds, so this amounts to year() <= MAX_YEAR.
     */
    public boolean isInOrBeforeMaxYear() {
        return this.year() < MAX_YEAR|| this.monthOfYear() <= 12 && this.year() == MAX_YEAR;
    }

    public void reserved() {
    }

    /**
     * Concatenates the start-day fu name and the start-day nine name; either part may be empty.
     */
    public String getFuTitle() {
        return getFuName() + getNineNameShort();
    }

    /**
     * Concatenates the nine-day position and the fu-period position; either part may be empty.
     */
    public String getFuDetail() {
        return getNineDayDetail() + getFuDayDetail();
    }

    /**
     * Names a period only on its start day: each test requires a difference of exactly 0. The
     * first period also needs the second start to lie ahead, and the second needs the third start
     * to lie ahead. The period starts come from dogDays for lunarYear().
     */
    public String getFuName() {
        LunarCalendar[] dogDays = LunarCalendar.dogDays(lunarYear());
        if (dogDays == null || dogDays.length < 3) return "";
        int chuFuDiff = (int) dayDifference(dogDays[0]);
        int zhongFuDiff = (int) dayDifference(dogDays[1]);
        int moFuDiff = (int) dayDifference(dogDays[2]);
        if (chuFuDiff >= 0 && zhongFuDiff < 0 && chuFuDiff < 1) return "初伏";
        if (zhongFuDiff >= 0 && moFuDiff < 0 && zhongFuDiff < 1) return "中伏";
        if (moFuDiff >= 0 && moFuDiff < 1) return "末伏";
        return "";
    }

    /**
     * Counts days from the winter solstice in blocks of nine and names a block only on its first
     * day within the first 81 days. For example, day 18 gives block index 2 and entry 3 plus the
     * nine character. A null solstice makes dayDifference return 0, which reads as the first day.
     */
    public String getNineNameShort() {
        int days = (int) dayDifference(getWinterSolstice());
        if (days >= 0) {
            int nineIndex = days / 9;
            int dayInNine = days % 9 + 1;
            if (nineIndex >= 0 && nineIndex < 9 && dayInNine == 1) {
                return LunarInfo.CHINESE_NUMBERS[nineIndex + 1] + "九";
            }
        }
        return "";
    }

    /**
     * Like getNineNameShort, but it reports every day of the 81: day 20 gives block index 2 and
     * day 3 within it.
     */
    public String getNineDayDetail() {
        int days = (int) dayDifference(getWinterSolstice());
        if (days >= 0) {
            int nineIndex = days / 9;
            int dayInNine = days % 9 + 1;
            if (nineIndex >= 0 && nineIndex < 9) {
                return String.format(Locale.getDefault(), FORMAT_NINE_DAY, LunarInfo.CHINESE_NUMBERS[nineIndex + 1], LunarInfo.CHINESE_NUMBERS[dayInNine]);
            }
        }
        return "";
    }

    /**
     * Counts 1-based days within each period. The first period runs until the second start, the
     * second until the third, and the third lasts 10 days. For example, 5 days after the first
     * start gives day 6.
     */
    public String getFuDayDetail() {
        LunarCalendar[] dogDays = LunarCalendar.dogDays(lunarYear());
        if (dogDays == null || dogDays.length < 3) return "";
        int chuFuDay = (int) dayDifference(dogDays[0]);
        int zhongFuDay = (int) dayDifference(dogDays[1]);
        int moFuDay = (int) dayDifference(dogDays[2]);
        if (chuFuDay >= 0 && zhongFuDay < 0) {
            return String.format(Locale.getDefault(), LunarCalendar.FORMAT_CHU_FU, chuFuDay + 1);
        }
        if (zhongFuDay >= 0 && moFuDay < 0) {
            return String.format(Locale.getDefault(), LunarCalendar.FORMAT_ZHONG_FU, zhongFuDay + 1);
        }
        if (moFuDay >= 0 && moFuDay < 10) {
            return String.format(Locale.getDefault(), LunarCalendar.FORMAT_MO_FU, moFuDay + 1);
        }
        return "";
    }

    // Early in the year the previous year's solar term 23 is used.
    public LunarCalendar getWinterSolstice() {
        // The cut-off is zero-based day 100. The term day is a zero-based day of year for the
        // (year, dayOffset) constructor, and null comes back for years outside MIN_YEAR..MAX_YEAR.
        int year = year();
        if (year < MIN_YEAR || year > MAX_YEAR) return null;
        int dayOfYear = dayOfYearZeroBased();
        if (dayOfYear < 100) {
            year--;
            int solarTermDay = SolarTerms.termDay(year, 23);
            return new LunarCalendar(year() - 1, solarTermDay);
        } else {
            int solarTermDay = SolarTerms.termDay(year, 23);
            return new LunarCalendar(year(), solarTermDay);
        }
    }

    /**
     * Total offset from UTC in milliseconds at this instant, DST included.
     */
    public int getZoneAndDstOffset() {
        return get(Calendar.DST_OFFSET) + get(Calendar.ZONE_OFFSET);
    }

    public String formatSolarChinese() {
        return "(阳历)" + year() + "年" + monthOfYear() + "月" + dayOfMonth() + "日";
    }

    public String formatLunarChinese() {
        return "(阴历)" + lunarYearGanZhi() + lunarMonthName() + lunarDayName();
    }

    public String formatSolarMonthDayChinese() {
        return "(阳历)" + monthOfYear() + "月" + dayOfMonth() + "日";
    }

    public String formatLunarMonthDayChinese() {
        return "(阴历)" + lunarMonthName() + lunarDayName();
    }

    /**
     * Ignores the receiver and checks now plus 1, 2 and 3 years. The first Gregorian leap year
     * found is returned; when none of the three is a leap year, the copy three years ahead comes
     * back.
     */
    public LunarCalendar findNextLeapYear() {
        LunarCalendar today = null;
        for (int i = 1; i < 4; i++) {
            today = LunarCalendar.now().plusYears(i);
            if (today.isLeapYear(today.year())) {
                return today;
            }
        }
        return today;
    }

    /**
     * Compares year first, then month, then day, and reports only the first level that differs.
     * Example: 2024-03-10 against 2024-05-01 gives -2 (months); equal dates give 0.
     */
    public int differenceInCoarsestUnit(LunarCalendar other) {
        if (isSameYearOf(other)) {
            if (isSameYearMonth(other)) {
                return dayOfMonth() - other.dayOfMonth();
            } else {
                return monthOfYear() - other.monthOfYear();
            }
        } else {
            return year() - other.year();
        }
    }

    public long millisDifference(LunarCalendar other) {
        return getTimeInMillis() - other.getTimeInMillis();
    }

    /**
     * Empty text gives 0; the two named keys pick day and month values, and any other text falls
     * back to the year value.
     */
    public long getFlowValue(String s) {
        if (TextUtils.isEmpty(s)) return 0L;
        if (s.equals("流日")) return getDayFlowValue();
        if (s.equals("流月")) return getMonthFlowValue();
        return getYearFlowValue();
    }

    public long getDayFlowValue() {
        // termOffsets holds 24 entries per year from 1900, so these indexes pick terms 11 and 23
        // of this year; they are added as zero-based day-of-year offsets.
        int firstTermOffset = SolarTerms.termOffsets[(year() - 1900) * 24 + 11];
        int secondTermOffset = SolarTerms.termOffsets[(year() - 1900) * 24 + 23];
        LunarCalendar base = parseDateTime("1900-02-20 00:00:00");
        LunarCalendar yearStart = copy();
        yearStart.setMonthOfYear(1);
        yearStart.setDayOfMonth(1);
        yearStart.withHour(0);
        yearStart.setMinute(0);
        yearStart.set(Calendar.SECOND, 0);
        // Days from the 1900-02-20 base to 1 January of this year.
        long daysFromBase = Math.abs(yearStart.dayDifference(base));
        long firstTotal = daysFromBase + (long)firstTermOffset;
        long firstRemainder = firstTotal % 60L;
        LunarCalendar firstTurn;
        // Rounds firstTotal to the nearest multiple of 60, with 30 rounding up. For example,
        // 12,345 has remainder 45 and becomes 12,360, and the turn day lies that many days after
        // the base.
        if (firstRemainder < 30L) {
            firstTurn = base.plusDays((int)(firstTotal - firstRemainder));
        } else {
            firstTurn = base.plusDays((int)(firstTotal + 60L - firstRemainder));
        }

        long secondTotal = daysFromBase + (long)secondTermOffset;
        long secondRemainder = secondTotal % 60L;
        LunarCalendar secondTurn;
        if (secondRemainder < 30L) {
            secondTurn = base.plusDays((int)(secondTotal - secondRemainder));
        } else {
            secondTurn = base.plusDays((int)(secondTotal + 60L - secondRemainder));
        }

        long distance = Math.abs(this.dayDifference(secondTurn));
        long result;
        // When this date is strictly closer to the first turn, the value counts down from 9. On
        // the turn day it is 9; 3 days after gives 9 - 3 % 9 = 6, and 3 days before gives 9 - 2 %
        // 9 = 7.
        if (distance > Math.abs(this.dayDifference(firstTurn))) {
            result = Math.abs(this.dayDifference(firstTurn));
            if (this.differenceInCoarsestUnit(firstTurn) != 0) {
                if (this.differenceInCoarsestUnit(firstTurn) > 0) {
                    result = 9L - result % 9L;
                } else {
                    result = 9L - (result - 1L) % 9L;
                }
            } else {
                result = 9L;
            }

            return result;
        } else {
            // Otherwise the value counts up from the second turn. On the turn day it is 1; 3 days
            // after gives 3 % 9 + 1 = 4, and 3 days before gives 2 % 9 + 1 = 3.
            distance = Math.abs(this.dayDifference(secondTurn));
            result = 1L;
            if (this.differenceInCoarsestUnit(secondTurn) != 0) {
                if (this.differenceInCoarsestUnit(secondTurn) > 0) {
                    result = distance % 9L + 1L;
                } else {
                    result = (distance - 1L) % 9L + 1L;
                }
            }

            return result;
        }
    }

    /**
     * Before this year's term 2 the year index drops by one. The remainder mod 9 then maps 0 to 1
     * and r to 10 - r. Example: 2024 after the term gives 160 % 9 = 7, so 3; before the term it
     * gives 159 % 9 = 6, so 4.
     */
    public int getYearFlowValue() {
        int yearIndex = year() - 1864;
        LunarCalendar base = parseDateTime("1900-01-01 00:00:00");
        int termOffset = SolarTerms.termOffsets[(year() - 1900) * 24 + 2];
        LunarCalendar day = copy();
        day.withHour(0);
        day.setMinute(0);
        day.set(Calendar.SECOND, 0);
        // Moving the base to 1 January of this year turns daysSinceBase into the zero-based day of
        // year, compared against the term offset.
        if (base != null) {
            base.setYear(day.year());
        }

        long daysSinceBase = Math.abs(day.dayDifference(base));
        int remainder;
        if (daysSinceBase < (long)termOffset) {
            remainder = --yearIndex % 9;
        } else {
            remainder = yearIndex % 9;
        }

        if (remainder == 0) {
            remainder = 1;
        } else {
            remainder = 10 - remainder;
        }

        return remainder;
    }

    public int getMonthFlowValue() {
        // The branch is the second character of the year pillar text.
        String yearPillar = this.stemsBranch().getYearPillarText();
        String branch = yearPillar.substring(1, 2);
        String monthName = this.lunarMonthName();
        if (monthName.length() > 2) {
            monthName = monthName.substring(0, 2);
        }

        // Month names longer than two characters were cut to their first two; a name not in the
        // list, such as the empty text of an unsupported date, gives -1.
        int monthIndex = Arrays.asList("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月").indexOf(monthName);
        // In the twelfth month after the solar term the previous pillar's branch applies.
        if (this.dayOfYearZeroBased() >= SolarTerms.termOffsets[(this.year() - 1900) * 24 + 2] && monthName.equals("腊月")) {
            // One step back in the sexagenary cycle; the first entry wraps to entry 59.
            int previousIndex = Arrays.asList(CalendarTables.sexagenaryCycle).indexOf(yearPillar) - 1;
            if (previousIndex < 0) {
                previousIndex = 59;
            }

            branch = CalendarTables.sexagenaryCycle[previousIndex].substring(1, 2);
        }

        int result;
        // Each branch group has its own starting value (8, 2 or 5), from which the month index is
        // subtracted. A negative result gets 9 added once, and 0 becomes 9. Example: the first
        // group with month index 10 gives 8 - 10 = -2, then 7.
        if ("子午卯酉".contains(branch)) {
            result = 8 - monthIndex;
        } else if ("寅申巳亥".contains(branch)) {
            result = 2 - monthIndex;
        } else if ("辰戌丑未".contains(branch)) {
            result = 5 - monthIndex;
        } else {
            result = 0;
        }

        if (result < 0) {
            result += 9;
        }

        if (result == 0) {
            result = 9;
        }

        return result;
    }

    /**
     * dayCount is days since 1899-12-31 plus one, so 1900-01-01 gives 2. From it, the direction
     * index is (3 + 2) % 4 = 1 and the star index is 34. The six-day index mixes lunar month and
     * day: month 3 day 5 gives (2 + 4) % 6 = 0.
     */
    public String[] getGanZhiPillars() {
        long dayCount = this.dayDifference(LunarCalendar.parseDate("1899-12-31")) + 1L;
        int sixDayIndex = (this.lunarMonth() - 1) % 6 + (this.lunarDay() - 1);
        sixDayIndex %= 6;
        int directionIndex = (int)(3L + dayCount) % 4;
        int starIndex = (int)((dayCount + 32L) % 60L);
        return new String[]{CalendarTables.SIX_DAY_NAMES[sixDayIndex], CalendarTables.DIRECTION_NAMES[directionIndex], CalendarTables.starPairs[starIndex]};
    }

    /**
     * getHourLuck returns comma-separated text; the second part is appended after the hour pillar
     * and the hour character.
     */
    public String getHourGanZhiWithName() {
        String luck = CalendarTables.getHourLuck(this.getDayStemIndex(), this.getHourStemIndex());
        String[] parts = luck.split(",");
        return this.getHourGanZhi() + "时" + parts[1];
    }

    /**
     * Maps the branch of the month pillar (its second character) to one stem and compares that
     * stem with the first character of the day pillar.
     */
    public boolean isHourStemMatch() {
        String monthBranch = this.stemsBranch().getMonthPillarText().substring(1, 2);
        String dayStem = this.stemsBranch().getDayPillarText().substring(0, 1);
        HashMap map = new HashMap();
        map.put("寅", "庚");
        map.put("卯", "辛");
        map.put("辰", "戊");
        map.put("巳", "丙");
        map.put("午", "丁");
        map.put("未", "己");
        map.put("申", "甲");
        map.put("酉", "乙");
        map.put("戌", "戊");
        map.put("亥", "壬");
        map.put("子", "癸");
        map.put("丑", "己");
        return ((String)map.get(monthBranch)).equals(dayStem);
    }
}
