/*
 * Holds a customer summary as text; total_order and total_amount need parsing before arithmetic.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Custom implements Serializable {

    public String uid;
    public String total_order;
    public String total_amount;
    public String nickname;
    public String face;
    public String mobile;
}
