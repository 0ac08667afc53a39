/*
 * Written by hand in the form the AIDL compiler gives for:
 *   interface IMyAidlInterface { String getServiceName(); }
 */
package com.eltatix.businesscircle.aidl;

/**
 * Interface LocalService and RemoteService expose to each other; each answers with its own name.
 */
public interface IMyAidlInterface extends android.os.IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements IMyAidlInterface {
        /**
         * Both sides must use the same descriptor: the proxy writes it as the interface token, the
         * stub checks it, and it is the answer to INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.eltatix.businesscircle.aidl.IMyAidlInterface";
        /**
         * Code of the single method; the proxy sends it and onTransact switches on it.
         */
        static final int TRANSACTION_getServiceName = android.os.IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface return this
            // object directly when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder object into an IMyAidlInterface, generating a proxy if needed.
         */
        public static IMyAidlInterface asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local binder yields the stub itself, so calls are direct; a remote one gets a
            // Proxy that marshals each call through transact.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMyAidlInterface) {
                return (IMyAidlInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getServiceName: {
                    // enforceInterface rejects a parcel whose token is not this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getServiceName();
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default:
                    // Codes this stub does not know fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMyAidlInterface {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getServiceName() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getServiceName, data, reply, 0);
                    // readException rethrows an exception reported by the other side before any
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both pooled parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String getServiceName() throws android.os.RemoteException;
}
