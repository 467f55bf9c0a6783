// Stand-in for com.zj.btsdk.BluetoothService (the Bluetooth printer SDK): this machine has no
// printer, so the service stands for the paired printer it is connected to, which keeps, as its
// paper, every text it was sent while connected.
package com.zj.btsdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class BluetoothService {

    private static final List<String> paper = new ArrayList<>();

    private final Handler handler;
    private int state = 0;

    public BluetoothService(Context context, Handler handler) {
        this.handler = handler;
    }

    /** Connects the device, telling the handler the states (what 1): connecting (2), connected (3). */
    public void connect(BluetoothDevice device) {
        setState(2);
        setState(3);
    }

    private void setState(int state) {
        this.state = state;
        handler.obtainMessage(1, state, -1).sendToTarget();
    }

    /** Prints the text while connected; the printer encodes it in the given charset. */
    public void sendMessage(String message, String charset) {
        synchronized (paper) {
            if (state != 3) return;
            paper.add(message);
        }
    }

    public void stop() {
        state = 0;
    }

    /** What the printer has printed so far, one entry per message, oldest first. */
    public static List<String> printed() {
        synchronized (paper) {
            return new ArrayList<>(paper);
        }
    }
}
