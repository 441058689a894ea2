package com.dd2007.app.ddlife2018.okhttp3;

import android.util.Log;

import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends a log message as one UDP datagram (JSON) to the log host named by the system property
 * {@code udp.log} (host:port); without it the message goes to the device log only.
 */
public class ApiUploadUDP {
    private static final ApiUploadUDP INSTANCE = new ApiUploadUDP();

    public static ApiUploadUDP getInstance() {
        return INSTANCE;
    }

    public void udpClient(Map<String, String> params) {
        String message = new JSONObject(params).toString();
        Log.i("ApiUploadUDP", message);
        String target = System.getProperty("udp.log");
        if (target == null || !target.contains(":")) {
            return;
        }
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            int colon = target.lastIndexOf(':');
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(target.substring(0, colon)), Integer.parseInt(target.substring(colon + 1))));
        } catch (Exception e) {
            Log.w("ApiUploadUDP", "not sent: " + e);
        }
    }
}
