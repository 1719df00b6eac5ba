/*
 * A Closeable that also observes a lifecycle, with close bound to ON_DESTROY and declared without
 * IOException.
 */
package app.vision.text;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import g6.ModuleApi;

import java.io.Closeable;

public interface ManagedResource extends Closeable, LifecycleObserver, ModuleApi {

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();

}
