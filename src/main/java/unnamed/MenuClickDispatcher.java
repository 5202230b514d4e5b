/*
 * Routes a menu item click either to a reflected handler method on a receiver or to a wrapped
 * listener. The constructor used sets the mode that picks the route.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuClickDispatcher
	implements MenuItem.OnMenuItemClickListener
{
	/**
	 * Parameter list expected of a reflected handler: a single MenuItem.
	 */
	public static final Class[] PARAMETER_TYPES = new Class[]{MenuItem.class};

	public final int mode;
	public Object target;
	public Object receiver;

	/**
	 * Mode 0 leaves target and receiver unset, so a Method and its receiver must be assigned
	 * before a click arrives.
	 */
	public MenuClickDispatcher()
	{
		mode = 0;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		switch (mode)
		{
			case 0:
			{
				Object receiver = this.receiver;
				Method method = (Method) target;
				try {
					// A boolean handler's result is passed back; any other return type counts as
					// handled.
					if (method.getReturnType() == boolean.class) {
						return (Boolean) method.invoke(receiver, item);
					} else {
						method.invoke(receiver, item);
						return true;
					}
				} catch (Exception ex) {
					// Reflection and handler errors come out as unchecked exceptions.
					throw new RuntimeException(ex);
				}
			}

			default:
			{
				// The listener receives the item wrapped by the MenuWrapper, not the raw item.
				return ((MenuItem.OnMenuItemClickListener) receiver).onMenuItemClick(((MenuWrapper) target).wrapMenuItem(item));
			}
		}
	}

	public MenuClickDispatcher(MenuWrapper wrapper, MenuItem.OnMenuItemClickListener listener)
	{
		mode = 1;
		this.target = wrapper;
		this.receiver = listener;
	}
}
