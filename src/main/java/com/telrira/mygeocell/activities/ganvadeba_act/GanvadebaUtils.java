/*
 * Formats amounts and timestamps as plain text; dates use the default Calendar instance, so they
 * follow the device's time zone.
 */
package com.telrira.mygeocell.activities.ganvadeba_act;

import java.util.Calendar;

public class GanvadebaUtils {
    public static String getTextForMoneyAmount(int amount){
        // For example, 25 becomes "25$".
        String text = "" + amount + "$";
        return text;
    }

    /**
     * Builds day.month.year with no zero padding, so single-digit days and months stay one digit.
     */
    public static String getDateTextForTimeMillis(long timeMillis){
        Calendar calendar = getCalendarFromTimeMilli(timeMillis);
        // Calendar.MONTH is zero-based
        String text = "" + calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR);
        return text;
    }

    private static Calendar getCalendarFromTimeMilli(long timeMillis){
        Calendar calendar =  Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    /**
     * Uses the same month numbering as above and gives month.year with the full year.
     */
    public static String getShortDateStringForMonthAndYear(long timeMillis){
        Calendar calendar = getCalendarFromTimeMilli(timeMillis);
        String text = "" + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR);
        return text;
    }
}
