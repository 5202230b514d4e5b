/*
 * Supplies a view's outline from the stored chip's drawable, so the shadow and clipping follow the
 * chip's shape rather than the passed view.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider
	extends ViewOutlineProvider
{
	public final Chip chip;

	public ChipOutlineProvider(Chip chip)
	{
		super();
		this.chip = chip;
	}

	@Override
	public final void getOutline(View view, Outline outline)
	{
		ChipDrawable outlineShape = (ChipDrawable) chip.getChipDrawable();
		if (outlineShape != null) {
			outlineShape.getOutline(outline);
		} else {
			// With no drawable the outline is made fully transparent, so it casts no shadow.
			outline.setAlpha(0.0F);
		}
	}
}
