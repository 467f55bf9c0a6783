/*
 * Callback that reports a boolean flag together with a list position.
 */
package com.pellaren.communitybiz.interfaces;

public interface GroupOrderLineListener {
    void orderLine(boolean flag, int position);
}
