/*
 * Sets a TextView's line height in the given unit by calling the platform method.
 */
package unnamed;

import android.widget.TextView;

public abstract class LineHeightCompat
{
	public static void setLineHeight(TextView view, int unit, float lineHeight) {
		view.setLineHeight(unit, lineHeight);
	}
}
