/*
 * Serializable customer summary with identity, contact details, and order count and amount totals
 * as strings.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Custom implements Serializable{
    public String uid;

    public String face;

    public String nickname;

    public String mobile;

    public String total_order;

    public String total_amount;
}
