/*
 * Binder Stub adapter that HardwareManager.SetPeopleSensorListener registers with the remote
 * service. Each PeopleInStatusChange it receives is passed on to the wrapped PeopleSensorListener,
 * and is dropped if that listener is null.
 */
package com.belredor;

public class PeopleSensorListenerCallback extends IPeopleSensorListener.Stub {
    private static final String TAG = "PeopleSensorListener";
    private PeopleSensorListener listener;

    public PeopleSensorListenerCallback(PeopleSensorListener listener) {
        this.listener = listener;
    }

    @Override
    public void PeopleInStatusChange(boolean isOpen) {
        if (listener != null) {
            listener.PeopleInStatusChange(isOpen);
        }
    }
}
