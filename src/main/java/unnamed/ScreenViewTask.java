/*
 * Callback tied to a MeasurementClient. When logScreenView runs, it sends the wrapped activity,
 * the screen name and class, and the inherited createdAt to the client's service.
 */
package unnamed;

import android.app.Activity;

public final class ScreenViewTask extends MeasurementClient.Callback {
  public final Activity activity;
  public final MeasurementClient analytics;
  
  public final String screenClass;
  public final String screenName;
  
  public ScreenViewTask(MeasurementClient analytics, Activity activity, String screenName, String screenClass) {
    // Makes analytics the enclosing instance of the inner Callback class.
    analytics.super();
    this.analytics = analytics;
    this.activity = activity;
    this.screenName = screenName;
    this.screenClass = screenClass;
  }
  
  @Override
  public final void logScreenView() {
    MeasurementClient.getService(analytics).setCurrentScreen(
        ObjectWrapper.wrap(activity), screenName, screenClass, createdAt);
  }
}
