// Stand-in for a multi-kind saved-state creator of Material and androidx views; kind 1 makes BottomSheetSavedState.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.sheet.BottomSheetSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new BottomSheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new BottomSheetSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new BottomSheetSavedState[size];
    }
}
