/*
 * Decodes gateway frames typed as hex on standard input, using a device built from the MAC and
 * access-key arguments, and optionally connects the agent to the broker URI given as a third
 * argument. Lines starting "login " go to the login handler; every other non-blank line goes to
 * dispatchFrame. A dynamic proxy implements every HmNetListener callback by printing the method
 * name with its arguments rendered by show. Any callback the decoder fires is therefore visible
 * without a listener class.
 */
package com.calrezo.mqttsdk.example;

import com.calrezo.mqttsdk.HmAgent;
import com.calrezo.mqttsdk.listtner.HmNetListener;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.mqttsdk.parser.PacketDecoder;
import com.calrezo.utils.HmUtils;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

/**
 * Example: decodes gateway frames read from standard input as hex, one a line ("login &lt;hex&gt;" for a login
 * answer), and prints each listener callback. Arguments: device MAC, access key, optionally a broker URI.
 */
public class HmExample {

    public static void main(String[] args) throws Exception {
        // Accepts every priority and tag, so all SDK log output reaches standard out alongside the
        // printed callbacks.
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            @Override
            public void log(int priority, String tag, String message) {
                System.out.println("log: " + message);
            }
        });
        HmDevice device = new HmDevice();
        device.setDeviceMac(args[0]);
        device.setAcckey(args[1]);
        // Only a third argument connects the agent; decoding and callbacks run either way.
        if (args.length > 2) {
            HmAgent.getInstance().connect(args[2]);
        }
        HmNetListener listener = (HmNetListener) Proxy.newProxyInstance(HmNetListener.class.getClassLoader(),
                new Class<?>[]{HmNetListener.class}, (proxy, method, values) -> {
                    List<String> shown = new ArrayList<>();
                    for (Object value : values) {
                        shown.add(show(value));
                    }
                    System.out.println(method.getName() + " " + shown);
                    return null;
                });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            // Example: "login 3321" passes the two bytes 0x33, 0x21 to handleLoginResponse; the
            // prefix is six characters, hence substring(6).
            if (line.startsWith("login ")) {
                PacketDecoder.handleLoginResponse(device, HexFormat.of().parseHex(line.substring(6).trim()), listener);
            } else if (!line.isEmpty()) {
                PacketDecoder.dispatchFrame(device, HexFormat.of().parseHex(line), listener);
            }
        }
        if (args.length > 2) {
            Thread.sleep(1000); // let a request to the broker go out; its client's threads would keep the JVM running
        }
        System.exit(0);
    }

    /** A value as text: bytes as hex, the SDK's beans as their getters' values. */
    private static String show(Object value) throws Exception {
        // Frames and payloads arrive as byte arrays, which would otherwise print as an array
        // identity rather than their contents.
        if (value instanceof byte[]) {
            return HmUtils.getHexBinString((byte[]) value);
        }
        // Null and anything outside the com.calrezo packages, such as an Integer or String
        // argument, print through String.valueOf.
        if (value == null || !value.getClass().getName().startsWith("com.calrezo")) {
            return String.valueOf(value);
        }
        StringBuilder sb = new StringBuilder(value.getClass().getSimpleName()).append('{');
        for (Method m : value.getClass().getDeclaredMethods()) {
            // Only methods with no parameters are invoked, and those returning an SDK type are
            // skipped so nested beans are not expanded; getDeclaredMethods has no fixed order, so
            // the pairs may print in any order.
            if (m.getParameterCount() == 0 && !m.getReturnType().getName().startsWith("com.calrezo")) {
                sb.append(' ').append(m.getName()).append('=').append(m.invoke(value));
            }
        }
        return sb.append(" }").toString();
    }
}
