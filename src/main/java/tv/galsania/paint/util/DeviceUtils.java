/*
 * Reads the hardware address of the wlan0 interface through java.net and formats it as
 * colon-separated hex pairs.
 */
package tv.galsania.paint.util;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Device facts.
 */
public class DeviceUtils {

    /**
     * the wifi MAC address as "aa:bb:cc:dd:ee:ff", or null when it cannot be read
     */
    public static String getMacAddress() {
        try {
            NetworkInterface wifi = NetworkInterface.getByName("wlan0");
            byte[] mac = wifi == null ? null : wifi.getHardwareAddress();
            if (mac == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                // %02x prints a Byte as its unsigned value, so the bytes 0x0a and -1 become
                // "0a:ff"; no colon is written before the first pair.
                sb.append(i == 0 ? "" : ":").append(String.format("%02x", mac[i]));
            }
            return sb.toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return null;
        }
    }
}
