package com.belredor;

interface IHardwareManager {
    void writeWeigand(in byte[] data);
    void writetoFan(int value);
    void writetoRelay(int value);
    void writetoBeep(int value);
    void watchdogEnable(int wmsec);
    void watchdogClear();
    void writetoFillinLight(int value);
    void writetoLCDBacklight(int value);
    int readfromLightSensor();
    int readPersonInGPIO();
    void writeFeedBackPersonIn(int value);
    int readHWStatus();
    void SetPeopleSensorListener(IPeopleSensorListener lstn);
    void SetCardInListener(ICardInListener lstn);
    void SetRS485Listener(IRS485Listener lstn);
    long readCardUID();
    long readCardNum(out byte[] readdata, int size);
    long readCardData(byte CardType, byte CardOffset, byte CardLen, in byte[] CardKey, int KeyLen, out byte[] CardData);
    int readHWVersion();
    void writeRS485(in byte[] data, int size);
    int readRS485(out byte[] data);
}
