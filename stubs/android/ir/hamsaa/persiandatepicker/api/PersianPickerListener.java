// Stand-in for the Persian date picker library's PersianPickerListener: told the date the user chose.
package ir.hamsaa.persiandatepicker.api;

import adapters.MultiAdapter;

public interface PersianPickerListener {
    /** date is a MultiAdapter of kind 7 whose target is the chosen calendar.PersianDate. */
    void onDateSelected(MultiAdapter date);
}
