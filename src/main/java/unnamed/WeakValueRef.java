/*
 * A weak reference to a Referent that also keeps a strong reference to an associated value.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueRef
	extends WeakReference
{
	public final Object value;

	public WeakValueRef(Referent referent, Object value)
	{
		super(referent);
		this.value = value;
	}
}
