package app.transport;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Proxy that sends parcels through a binder; the descriptor is kept alongside it for callers.
 */
public abstract class RemoteServiceProxy implements IInterface {
   public final IBinder binder;
   public final String descriptor;

   public RemoteServiceProxy(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = descriptor;
   }

   // Sends transaction code 1 as a one-way call; the parcel is always recycled.
   public final void transactAndRecycle(Parcel data) {
      try {
         try {
            // Flag 1 makes the call one-way, so no reply parcel is passed and the caller does not
            // wait.
            this.binder.transact(1, data, null, 1);
         } finally {
            data.recycle();
         }
      } catch (Throwable thrown) {
         // rethrow never returns; the throw only ends this path for the compiler.
         throw rethrow(thrown);
      }
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
