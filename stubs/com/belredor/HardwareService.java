package com.belredor;

import android.os.RemoteException;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** Stand-in for the device's hardware service (test sources only): keeps writes, holds readings, raises events. */
public class HardwareService extends IHardwareManager.Stub {
    public byte[] weigand;
    public int relay, fan, beep, fillinLight, lcdBacklight, feedBackPersonIn;
    public int watchdogTimeout, watchdogClears;
    public final ByteArrayOutputStream rs485Sent = new ByteArrayOutputStream();
    public int lightSensor, personInGPIO, status, version;
    public IPeopleSensorListener peopleSensorListener;
    public ICardInListener cardInListener;
    public IRS485Listener rs485Listener;
    private long cardUID;
    private byte[] cardNumber = {}, cardData = {}, cardKey = {}, rs485Received = {};

    public void personIn(boolean in) throws RemoteException {
        personInGPIO = in ? 1 : 0;
        if (peopleSensorListener != null) peopleSensorListener.PeopleInStatusChange(in);
    }

    public void presentCard(long uid, byte[] number, byte[] data, byte[] key) throws RemoteException {
        cardUID = uid;
        cardNumber = number;
        cardData = data;
        cardKey = key;
        if (cardInListener != null) cardInListener.CardInStatusChange(true);
    }

    public void receiveRS485(byte[] bytes) throws RemoteException {
        rs485Received = Arrays.copyOf(rs485Received, rs485Received.length + bytes.length);
        System.arraycopy(bytes, 0, rs485Received, rs485Received.length - bytes.length, bytes.length);
        if (rs485Listener != null) rs485Listener.RS485StatusChange(true);
    }

    @Override public void writeWeigand(byte[] data) { weigand = data.clone(); }
    @Override public void writetoFan(int value) { fan = value; }
    @Override public void writetoRelay(int value) { relay = value; }
    @Override public void writetoBeep(int value) { beep = value; }
    @Override public void watchdogEnable(int wmsec) { watchdogTimeout = wmsec; }
    @Override public void watchdogClear() { watchdogClears++; }
    @Override public void writetoFillinLight(int value) { fillinLight = value; }
    @Override public void writetoLCDBacklight(int value) { lcdBacklight = value; }
    @Override public int readfromLightSensor() { return lightSensor; }
    @Override public int readPersonInGPIO() { return personInGPIO; }
    @Override public void writeFeedBackPersonIn(int value) { feedBackPersonIn = value; }
    @Override public int readHWStatus() { return status; }
    @Override public void SetPeopleSensorListener(IPeopleSensorListener lstn) { peopleSensorListener = lstn; }
    @Override public void SetCardInListener(ICardInListener lstn) { cardInListener = lstn; }
    @Override public void SetRS485Listener(IRS485Listener lstn) { rs485Listener = lstn; }
    @Override public long readCardUID() { return cardUID; }
    @Override public int readHWVersion() { return version; }
    @Override public void writeRS485(byte[] data, int size) { rs485Sent.write(data, 0, size); }

    @Override public long readCardNum(byte[] readdata, int size) {
        int n = Math.min(Math.min(size, readdata.length), cardNumber.length);
        System.arraycopy(cardNumber, 0, readdata, 0, n);
        return n;
    }

    @Override public long readCardData(byte type, byte offset, byte length, byte[] key, int keyLen, byte[] out) {
        int from = offset & 0xFF, len = length & 0xFF;
        if (keyLen > Math.min(key.length, cardKey.length) || !Arrays.equals(key, 0, keyLen, cardKey, 0, keyLen)
                || from + len > cardData.length || len > out.length) return 0;
        System.arraycopy(cardData, from, out, 0, len);
        return len;
    }

    @Override public int readRS485(byte[] data) {
        int n = Math.min(data.length, rs485Received.length);
        System.arraycopy(rs485Received, 0, data, 0, n);
        rs485Received = Arrays.copyOfRange(rs485Received, n, rs485Received.length);
        return n;
    }
}
