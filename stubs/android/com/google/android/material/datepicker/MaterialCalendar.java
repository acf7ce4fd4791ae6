// Stand-in for Material's MaterialCalendar, the day grid and year list inside MaterialDatePicker: calendarSelector and current month.
package com.google.android.material.datepicker;

public abstract class MaterialCalendar {
    /** Which view shows: 1 the day grid (CalendarSelector.DAY), 2 the year list (CalendarSelector.YEAR). */
    public int calendarSelector;
    /** The month shown. */
    public Object current;

    public abstract void setSelector(int selector);

    public abstract void setCurrentMonth(Object month);
}
