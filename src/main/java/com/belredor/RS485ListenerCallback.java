/*
 * Binder Stub adapter created by HardwareManager.SetRS485Listener. It forwards each
 * RS485StatusChange to the wrapped RS485Listener and ignores the call when that listener is null.
 */
package com.belredor;

public class RS485ListenerCallback extends IRS485Listener.Stub {
    private static final String TAG = "RS485Listener";
    private RS485Listener listener;

    public RS485ListenerCallback(RS485Listener listener) {
        this.listener = listener;
    }

    @Override
    public void RS485StatusChange(boolean isOpen) {
        if (listener != null) {
            listener.RS485StatusChange(isOpen);
        }
    }
}
