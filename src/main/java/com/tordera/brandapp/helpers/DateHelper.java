/*
 * Formats the current date and time with SimpleDateFormat's default pattern for the default
 * locale.
 */
package com.tordera.brandapp.helpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateHelper {
    public static String getCurrentDateTimeFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Calendar calendar = Calendar.getInstance();
        return sdf.format(calendar.getTime());
    }
}
