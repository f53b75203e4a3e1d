/*
 * Checks that HardwareManager carries calls through to a HardwareService and back. Writes land in
 * the service's fields, and readings, card data and RS485 data come back. Events reach the most
 * recently set listener, and null listeners unregister. When the remote fails, numeric results
 * come back as zero without throwing. JUnit builds a new instance for each test, so device, hw and
 * events start fresh every time.
 */
package com.belredor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.RemoteException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HardwareManagerTest {
    private final HardwareService device = new HardwareService();
    private final HardwareManager hw = new HardwareManager(RuntimeEnvironment.getApplication(), device);
    /**
     * Holds the listener calls in arrival order; the events test compares it with an exact list.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void writesReachDevice() {
        hw.writeWeigand(new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2}, device.weigand);
        hw.writetoRelay(1);
        hw.writetoFan(2);
        hw.writetoBeep(3);
        hw.writetoFillinLight(4);
        hw.writetoLCDBacklight(5);
        hw.writeFeedBackPersonIn(6);
        hw.watchdogEnable(3000);
        hw.watchdogClear();
        hw.watchdogClear();
        // Gathers the recorded ints in the order of the calls above; watchdogClears is 2 because
        // watchdogClear ran twice.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 3000, 2}, new int[] {device.relay, device.fan, device.beep,
                device.fillinLight, device.lcdBacklight, device.feedBackPersonIn, device.watchdogTimeout,
                device.watchdogClears});
    }

    @Test
    public void readingsComeBack() {
        device.lightSensor = 11;
        device.personInGPIO = 12;
        device.status = 13;
        device.version = 14;
        assertArrayEquals(new int[] {11, 12, 13, 14},
                new int[] {hw.readfromLightSensor(), hw.readPersonInGPIO(), hw.readHWStatus(), hw.readHWVersion()});
    }

    @Test
    public void eventsReachTheirLatestListeners() throws RemoteException {
        // This listener is replaced by the next one, so "replaced" must not appear in events.
        hw.SetPeopleSensorListener(open -> events.add("replaced"));
        hw.SetPeopleSensorListener(open -> events.add("people " + open));
        hw.SetCardInListener(open -> events.add("card " + open));
        hw.SetRS485Listener(open -> events.add("rs485 " + open));
        // personIn(false) gives "people false", while presentCard and receiveRS485 report true.
        device.personIn(false);
        device.presentCard(1, new byte[0], new byte[0], new byte[0]);
        device.receiveRS485(new byte[] {1});
        assertEquals(List.of("people false", "card true", "rs485 true"), events);
    }

    @Test
    public void presentedCardIsRead() throws RemoteException {
        byte[] key = {5, 6, 7}, number = new byte[3], data = new byte[2];
        device.presentCard(0xCAFEL, new byte[] {1, 2, 3}, new byte[] {10, 20, 30, 40}, key);
        assertEquals(0xCAFEL, hw.readCardUID());
        // A size of 2 stops the copy short of the card number's 3 bytes, so the last byte of
        // number stays 0.
        assertEquals(2, hw.readCardNum(number, 2));
        assertArrayEquals(new byte[] {1, 2, 0}, number);
        // keyLen 3 compares the whole key, and offset 1 with length 2 yields bytes 20 and 30.
        assertEquals(2, hw.readCardData((byte) 1, (byte) 1, (byte) 2, key, 3, data));
        assertArrayEquals(new byte[] {20, 30}, data);
    }

    @Test
    public void rs485BytesAreSentAndReceived() throws RemoteException {
        hw.writeRS485(new byte[] {1, 2, 3}, 2);
        assertArrayEquals(new byte[] {1, 2}, device.rs485Sent.toByteArray());
        device.receiveRS485(new byte[] {4, 5});
        byte[] buffer = new byte[3];
        // The buffer is longer than the 2 received bytes, so the count is 2 and its last slot
        // stays 0.
        assertEquals(2, hw.readRS485(buffer));
        assertArrayEquals(new byte[] {4, 5, 0}, buffer);
    }

    @Test
    public void remoteFailureIsCaughtAndReadsReturnZero() throws Exception {
        // Every IHardwareManager call on this proxy throws RemoteException, so each manager method
        // takes its failure path.
        HardwareManager broken = new HardwareManager(null, (IHardwareManager) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IHardwareManager.class}, (proxy, method, args) -> {
                    throw new RemoteException();
                }));
        for (Method call : HardwareManager.class.getDeclaredMethods()) {
            // Builds one argument per parameter: a one-byte array, 1 for int and byte, and null
            // for any other type, such as a listener.
            Object[] args = Arrays.stream(call.getParameterTypes()).map(t -> t == byte[].class ? new byte[1]
                    : t == int.class ? (Object) 1 : t == byte.class ? (byte) 1 : null).toArray();
            Object result = call.invoke(broken, args);
            // Void methods return null and are skipped. Any numeric result must be 0, and the
            // method name labels a failing assert.
            if (result != null) assertEquals(call.getName(), 0L, ((Number) result).longValue());
        }
    }

    @Test
    public void nullListenersUnregister() {
        hw.SetPeopleSensorListener(open -> { });
        hw.SetCardInListener(open -> { });
        hw.SetRS485Listener(open -> { });
        hw.SetPeopleSensorListener(null);
        hw.SetCardInListener(null);
        hw.SetRS485Listener(null);
        // A null set through the manager reaches the service as null for all three listener kinds.
        assertNull(device.peopleSensorListener);
        assertNull(device.cardInListener);
        assertNull(device.rs485Listener);
    }

    @Test
    public void callbacksWithoutListenerDropEvents() {
        // Each callback holding a null listener must take an event without throwing; the test has
        // no asserts.
        new PeopleSensorListenerCallback(null).PeopleInStatusChange(true);
        new CardInListenerCallback(null).CardInStatusChange(true);
        new RS485ListenerCallback(null).RS485StatusChange(true);
    }
}
