/*
 * Component factory whose shared INSTANCE builds a new Registrar.FIIDInternalAdapter on every
 * createComponent call.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

/**
 * Shared factory that wraps the container's FirebaseInstanceId in Registrar.FIIDInternalAdapter.
 */
public final class InstanceIdComponentFactory implements ComponentFactory
{
  public static final ComponentFactory INSTANCE = new InstanceIdComponentFactory();

  @Override
  public final Object createComponent(ComponentContainer componentContainer)
  {
    // FirebaseInstanceId is looked up from the passed container on each call, not cached here.
    return new Registrar.FIIDInternalAdapter(componentContainer.get(FirebaseInstanceId.class));
  }
}
