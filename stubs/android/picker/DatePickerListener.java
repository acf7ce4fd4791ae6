// Stand-in for the Persian date picker library's listener: told the date the user chose.
package picker;

import adapters.MultiAdapter;

public interface DatePickerListener {
    /** date is a MultiAdapter of kind 7 whose target is the chosen calendar.PersianDate. */
    void onDateSelected(MultiAdapter date);
}
