/*
 * Carries a bottom sheet's state, peek height and its fitToContents, hideable and skipCollapsed
 * flags across view state saving. One constructor snapshots these from a BottomSheetBehavior;
 * writeToParcel writes them in a fixed order, booleans as 1 or 0, and the Parcel constructor reads
 * them back in that same order. CREATOR delegates to SavedStateCreator.
 */
package app.ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import savedstate.SavedStateCreator;
import savedstate.ViewSavedState;

public final class BottomSheetSavedState extends ViewSavedState {

    public final int sheetState;

    public final int sheetHeight;

    public final boolean fitsContent;

    public final boolean canHide;

    public final boolean skipsCollapse;
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new SavedStateCreator(1);

    /**
     * Read order must mirror writeToParcel exactly: state, peek height, then the three flags; any
     * int other than 1 reads as false.
     */
    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.sheetState = parcel.readInt();
        this.sheetHeight = parcel.readInt();
        this.fitsContent = parcel.readInt() == 1;
        this.canHide = parcel.readInt() == 1;
        this.skipsCollapse = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.sheetState);
        parcel.writeInt(this.sheetHeight);
        parcel.writeInt(this.fitsContent ? 1 : 0);
        parcel.writeInt(this.canHide ? 1 : 0);
        parcel.writeInt(this.skipsCollapse ? 1 : 0);
    }

    public BottomSheetSavedState(BottomSheetBehavior bottomSheetBehavior) {
        // Starts from EMPTY_STATE, so no parent view state is nested in this object.
        super(AbsSavedState.EMPTY_STATE);
        this.sheetState = bottomSheetBehavior.state;
        this.sheetHeight = bottomSheetBehavior.peekHeight;
        this.fitsContent = bottomSheetBehavior.fitToContents;
        this.canHide = bottomSheetBehavior.hideable;
        this.skipsCollapse = bottomSheetBehavior.skipCollapsed;
    }
}
