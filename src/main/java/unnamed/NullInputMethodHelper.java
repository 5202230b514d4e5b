/*
 * A shared Yv instance whose hooks do nothing: a returns false, and b and c return null for any
 * InputMethodManager given.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class NullInputMethodHelper extends Yv {
	public static final NullInputMethodHelper INSTANCE;
	
	static {
		INSTANCE = new NullInputMethodHelper();
	}
	
	@Override
	public final boolean a(final InputMethodManager inputMethodManager) {
		return false;
	}
	
	@Override
	public final Object b(final InputMethodManager inputMethodManager) {
		return null;
	}
	
	@Override
	public final View c(final InputMethodManager inputMethodManager) {
		return null;
	}
}
