/*
 * Formats chart values as text. Kinds 0 to 2 truncate the value to an int and convert its digits
 * to Persian; kind 0 also appends "%", so 12.7 becomes "۱۲%". Kind 3 uses a grouped DecimalFormat.
 */
package app.profile;

import java.text.DecimalFormat;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PersianValueFormatter extends ValueFormatter {
    public final int kind;
    /**
     * source holds the HomeFragment for kinds 0 to 2 and the DecimalFormat for kind 3. The default
     * branch casts it, so only the int constructor or setDecimalPlaces may set up that branch.
     */
    public Object source;

    public PersianValueFormatter(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.source = homeFragment;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch (this.kind) {
            case 0:
                // The (int) cast truncates toward zero, so -3.9 prints as -3 before the digits are
                // converted.
                return HomeFragment.toPersianDigits((HomeFragment) this.source, ((int) value) + "%");
            case 1:
                return HomeFragment.toPersianDigits((HomeFragment) this.source, String.valueOf((int) value));
            case 2:
                return HomeFragment.toPersianDigits((HomeFragment) this.source, String.valueOf((int) value));
            default:
                return ((DecimalFormat) this.source).format(value);
        }
    }

    /**
     * Builds a grouped pattern with decimalPlaces fraction digits, e.g. 2 gives "###,###,###,##0.00". With 0
     * or less, the pattern has no decimal point.
     */
    public void setDecimalPlaces(int decimalPlaces) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int digit = 0; digit < decimalPlaces; digit++) {
            if (digit == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        this.source = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }

    public PersianValueFormatter(int decimalPlaces) {
        this.kind = 3;
        setDecimalPlaces(decimalPlaces);
    }
}
