package com.biz.httputils.mode;

import java.util.List;

/**
 * The "data" of a list answer: its rows.
 */
public class BaseDataModel<T> {
    public List<T> items;

    public List<T> getItems() {
        return items;
    }
}
