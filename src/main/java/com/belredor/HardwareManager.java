/*
 * Wraps an IHardwareManager binder interface so callers can drive the board's outputs, read its
 * sensors and card data, and register listeners without handling RemoteException themselves. Every
 * method delegates straight to mManager. A RemoteException is printed and swallowed, so a write
 * fails silently and a read returns 0, which callers cannot tell apart from a real 0 reading. Each
 * listener setter wraps the plain listener in its matching Stub callback so the remote side can
 * call back across the process boundary, and passes null through unwrapped.
 */
package com.belredor;

import android.content.Context;
import android.os.RemoteException;

public class HardwareManager {
    private static final String TAG = "HardwareManager";
    private IHardwareManager mManager;
    /**
     * ctx is accepted but never stored or used. mManager is not checked for null here or in any
     * method, and a NullPointerException would not be caught by the RemoteException handlers.
     */
    public HardwareManager(Context ctx,IHardwareManager manager) {

        mManager=manager;

    }
    public void writeWeigand(byte[] data) {
        try {
            mManager.writeWeigand(data);
        }catch (RemoteException e)
        {
            // A failed remote call is only written out as a stack trace and the caller gets no
            // signal. Every void method follows this same pattern, so a write may not have
            // happened even though the method returned normally.
            e.printStackTrace();
        }
    }
    public void writetoFan(int value) {
        try {
            mManager.writetoFan(value);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    public void writetoRelay(int value) {
        try {
            mManager.writetoRelay(value);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }

    }
    public void writetoBeep(int value) {
        try {
            mManager.writetoBeep(value);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }

    }
    public void watchdogEnable(int wmsec) {
        try {
            mManager.watchdogEnable(wmsec);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    public void watchdogClear() {
        try {
            mManager.watchdogClear();
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    public void writetoFillinLight(int value) {
        try {
            mManager.writetoFillinLight(value);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    public void writetoLCDBacklight(int value) {
        try {
            mManager.writetoLCDBacklight(value);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    public int readfromLightSensor( ) {
        try {
            return mManager.readfromLightSensor();
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // This line is reached only when the remote call threw. The 0 it returns is
        // indistinguishable from a genuine 0 reading, and the same holds for every other reader in
        // this class.
        return 0;
    }
    public int readPersonInGPIO( ) {
        try {
            return mManager.readPersonInGPIO();
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    public void writeFeedBackPersonIn(int value) {
        try {
            mManager.writeFeedBackPersonIn(value);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    public int readHWStatus( ){
        try {
            return mManager.readHWStatus();
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    public void SetPeopleSensorListener(PeopleSensorListener lstn){
        try {
            // Null is forwarded as null rather than wrapped. Otherwise a fresh
            // PeopleSensorListenerCallback is created on each call, so setting the same listener
            // twice hands the remote side two different Stub objects. The card-in and RS485
            // setters behave the same way.
            if(null==lstn){
                mManager.SetPeopleSensorListener(null);
            }else {
                mManager.SetPeopleSensorListener(new PeopleSensorListenerCallback(lstn));
            }
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    public void SetCardInListener(CardInListener lstn){
        try {
            if(null==lstn){
                mManager.SetCardInListener(null);
            }else {
                mManager.SetCardInListener(new CardInListenerCallback(lstn));
            }
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    public void SetRS485Listener(RS485Listener lstn){
        try {
            if(null==lstn){
                mManager.SetRS485Listener(null);
            }else {
                mManager.SetRS485Listener(new RS485ListenerCallback(lstn));
            }
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    public long readCardUID( ){
        try {
            return mManager.readCardUID();
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * size is forwarded without being checked against readdata.length.
     */
    public long readCardNum(byte[] readdata,int size){
        try {
            return mManager.readCardNum(readdata,size);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The card type, offset and length travel as signed Java bytes, so callers passing values
     * above 127 must cast them. Every argument reaches mManager unchanged.
     */
    public long readCardData(byte CardType, byte CardOffset, byte CardLen, byte[] CardKey, int KeyLen, byte[] CardData)
    {
        try {
            return mManager.readCardData(CardType,CardOffset,CardLen,CardKey,KeyLen,CardData);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    public int readHWVersion( ){
        try {
            return mManager.readHWVersion();
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    public void writeRS485(byte[] data,int size ) {
        try {
            mManager.writeRS485(data,size);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    public int readRS485(byte[] data ) {
        try {
            return  mManager.readRS485(data);
        }catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return 0;
    }


}
