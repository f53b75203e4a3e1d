/*
 * Runs HardwareManager against a HardwareService under Robolectric and prints each effect. It
 * first calls every write and watchdog method and prints what the service recorded. It then sets
 * the service's readings, simulates a person, a card and RS485 bytes, and prints the manager's
 * reads. The listeners are registered first, so these simulated events also print.
 */
package com.belredor.example;

import com.belredor.HardwareManager;
import com.belredor.HardwareService;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app's part: hands the device's service (here its stand-in) to HardwareManager and calls each method. */
@RunWith(RobolectricTestRunner.class)
public class HardwareManagerExample {
    @Test
    public void run() throws Exception {
        HardwareService device = new HardwareService();
        HardwareManager hw = new HardwareManager(RuntimeEnvironment.getApplication(), device);
        hw.SetPeopleSensorListener(open -> System.out.println("people sensor event: " + open));
        hw.SetCardInListener(open -> System.out.println("card-in event: " + open));
        hw.SetRS485Listener(open -> System.out.println("RS485 event: " + open));

        hw.writeWeigand(new byte[] {0x12, 0x34});
        hw.writetoRelay(1);
        hw.writetoFan(2);
        hw.writetoBeep(3);
        hw.writetoFillinLight(4);
        hw.writetoLCDBacklight(5);
        hw.writeFeedBackPersonIn(6);
        hw.watchdogEnable(5000);
        hw.watchdogClear();
        System.out.printf("device got: Wiegand %s, relay %d, fan %d, beep %d, fill-in light %d, LCD backlight %d,"
                + " person-in feedback %d, watchdog %d ms cleared %dx%n", Arrays.toString(device.weigand), device.relay,
                device.fan, device.beep, device.fillinLight, device.lcdBacklight, device.feedBackPersonIn,
                device.watchdogTimeout, device.watchdogClears);

        device.lightSensor = 420;
        device.status = 1;
        device.version = 258;
        // personIn(true) sets the person-in GPIO reading to 1 and fires the people-sensor
        // listener, so the print below shows GPIO 1.
        device.personIn(true);
        System.out.printf("light sensor %d, person-in GPIO %d, status %d, version %d%n", hw.readfromLightSensor(),
                hw.readPersonInGPIO(), hw.readHWStatus(), hw.readHWVersion());

        // The same key goes to presentCard and readCardData, so the key check passes. Offset 1 and
        // length 2 then select bytes 20 and 30 of the card data.
        byte[] key = {1, 2, 3}, number = new byte[3], data = new byte[2], in = new byte[3];
        device.presentCard(0xA1B2C3D4L, new byte[] {9, 8, 7}, new byte[] {10, 20, 30, 40}, key);
        System.out.printf("card UID %x, number (%d bytes) %s, data (%d bytes) %s%n", hw.readCardUID(),
                hw.readCardNum(number, 3), Arrays.toString(number), hw.readCardData((byte) 1, (byte) 1, (byte) 2, key, 3,
                data), Arrays.toString(data));

        // Only the first size bytes are sent, so the device gets 0x55 and 0x66. The three bytes
        // received next fill the three-byte buffer, so readRS485 returns 3.
        hw.writeRS485(new byte[] {0x55, 0x66, 0x77}, 2);
        device.receiveRS485(new byte[] {1, 2, 3});
        System.out.printf("RS485 sent %s, received %d bytes %s%n", Arrays.toString(device.rs485Sent.toByteArray()),
                hw.readRS485(in), Arrays.toString(in));
    }
}
