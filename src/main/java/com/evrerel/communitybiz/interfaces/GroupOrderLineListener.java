/*
 * Callback that receives a flag and a row position; implementers act on that row.
 */
package com.evrerel.communitybiz.interfaces;

public interface GroupOrderLineListener {
    void orderLine(boolean is, int position);
}
