/*
 * Passes a TextView's text direction heuristic into a StaticLayout.Builder and reports whether the
 * view scrolls horizontally, reading both straight from the TextView.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.widget.TextView;

public final class TextDirectionHelper extends TextLayoutHelper {
    @Override // unnamed.TextLayoutHelper
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        TextDirectionHeuristic textInputTextDirectionHeuristic;
        textInputTextDirectionHeuristic = textView.getTextDirectionHeuristic();
        // The builder is changed in place, so the caller's builder carries the direction on to
        // build().
        builder.setTextDirection(textInputTextDirectionHeuristic);
    }

    @Override // unnamed.TextLayoutHelper
    public boolean isHorizontallyScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
