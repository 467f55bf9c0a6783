// Stand-in for com.zj.btsdk.BluetoothService (the Bluetooth printer SDK): this machine has no
// printer, so the service stands for one paired printer that keeps, as its paper, every text it
// was sent.
package com.zj.btsdk;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class BluetoothService {

    private static final List<String> paper = new ArrayList<>();

    public BluetoothService(Context context, Handler handler) {
    }

    /** Prints the text; the printer encodes it in the given charset. */
    public void sendMessage(String message, String charset) {
        synchronized (paper) {
            paper.add(message);
        }
    }

    public void stop() {
    }

    /** What the printer has printed so far, one entry per message, oldest first. */
    public static List<String> printed() {
        synchronized (paper) {
            return new ArrayList<>(paper);
        }
    }
}
