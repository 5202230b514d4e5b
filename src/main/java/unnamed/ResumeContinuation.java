/*
 * A continuation that stores the result it is resumed with, sets the top bit of resultLabel and
 * re-enters the owning lambda, passing itself.
 */
package unnamed;

public final class ResumeContinuation
	extends ContinuationImpl
{
	public boolean started;
	public Object result;
	public int resultLabel;
	public ResumeDelegate resumeDelegate;
	public final SuspendLambda owner;

	public ResumeContinuation(SuspendLambda owner,
	                          ContinuationImpl completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object resumeWith(Object result)
	{
		this.result = result;
		resultLabel |= 0x80000000;
		return owner.invoke(null, this);
	}
}
