package com.common.bleutils;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * A small key-value store for the printer and order settings. putValue keeps a value across
 * launches (in Hawk, under its own prefix); putValueInMemory keeps it until the process ends.
 * getValue finds either kind, null when the key was never put.
 */
public class ValueStoreUtil {

    private static final String PREFIX = "ValueStore.";
    private static ValueStoreUtil instance;

    private final Map<String, Object> memory = new HashMap<>();

    public static synchronized ValueStoreUtil getInstance() {
        if (instance == null) {
            instance = new ValueStoreUtil();
        }
        return instance;
    }

    public synchronized void putValue(String key, Object value) {
        memory.remove(key);
        Hawk.put(PREFIX + key, value);
    }

    public synchronized void putValueInMemory(String key, String value) {
        memory.put(key, value);
    }

    public synchronized Object getValue(String key) {
        if (memory.containsKey(key)) {
            return memory.get(key);
        }
        return Hawk.get(PREFIX + key);
    }
}
