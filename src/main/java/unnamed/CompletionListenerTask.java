package unnamed;

public final class CompletionListenerTask implements Runnable
{
	public final CompletionListenerHolder owner;

	public CompletionListenerTask(final CompletionListenerHolder holder)
	{
		owner = holder;
	}

	/**
	 * Runs onRefresh under the holder's lock, so it is serialized with other code holding that lock.
	 */
	public final void run()
	{
		synchronized (CompletionListenerHolder.getLock(owner))
		{
			if (CompletionListenerHolder.getListener(owner) != null)
			{
				CompletionListenerHolder.getListener(owner).onRefresh();
			}
		}
	}
}
