package unnamed;

public final class ChartRefreshTask implements Runnable
{
	public final ChartView owner;

	public ChartRefreshTask(final ChartView chartView)
	{
		owner = chartView;
	}

	/**
	 * Runs onRefresh under the view's lock, so it is serialized with other code holding that lock.
	 */
	public final void run()
	{
		synchronized (ChartView.getLock(owner))
		{
			if (ChartView.getListener(owner) != null)
			{
				ChartView.getListener(owner).onRefresh();
			}
		}
	}
}
