/*
 * Client side of a Binder interface. newRequest starts a parcel tagged with the descriptor, the
 * caller writes arguments into it, and transact sends it under a call id and returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

  public final String descriptor;

  public final IBinder binder;

  public RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  public final Parcel newRequest() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /**
   * The request parcel is recycled in the finally block, so callers must not touch it afterwards;
   * the returned reply is the caller's to recycle.
   */
  public final Parcel transact(Parcel parcel, int id) throws RemoteException {
    Parcel result = Parcel.obtain();
    try {
      binder.transact(id, parcel, result, 0);
      result.readException();
    } catch (RuntimeException e) {
      result.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
    return result;
  }
}
