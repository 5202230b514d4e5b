/*
 * A parcelable holder of layout and selection settings. The scalar fields are written in a fixed
 * order, each size array only when its count is positive, the booleans as 1 or 0, and the item
 * list last.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SelectionState
	implements Parcelable
{
	/**
	 * Built by ParcelCreator with argument 1; reading has to follow the write order below.
	 */
	public static final Parcelable.Creator<SelectionState> CREATOR = new ParcelCreator(1);
	public int mode;
	public int columns;
	public int rowCount;
	public int[] rowSizes;
	public int columnCount;
	public int[] columnSizes;
	public boolean enabledFlag;
	public boolean visibleFlag;
	public boolean selectedFlag;
	public ArrayList items;

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(mode);
		dest.writeInt(columns);
		dest.writeInt(rowCount);
		// A count of 0 writes no array after it; for example rowCount 0 writes only that 0, and
		// the column count comes next.
		if (rowCount > 0) {
			dest.writeIntArray(rowSizes);
		}

		dest.writeInt(columnCount);
		if (columnCount > 0) {
			dest.writeIntArray(columnSizes);
		}

		dest.writeInt(enabledFlag ? 1 : 0);
		dest.writeInt(visibleFlag ? 1 : 0);
		dest.writeInt(selectedFlag ? 1 : 0);
		dest.writeList(items);
	}
}
