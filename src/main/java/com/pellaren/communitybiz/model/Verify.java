/*
 * Serializable verification record: names, id and other numbers, photos and several verify flags,
 * all as strings.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Verify implements Serializable {
    public String verify_cy;

    public String id_name;

    public String verify_dianzhu;

    public String shop_photo;

    public String id_number;

    public String verify_yyzz;

    public String id_photo;

    public String cy_photo;

    public String company_name;

    public String yz_number;

    /**
     * This overall verify value is separate from the per-item verify_ flags, and nothing here
     * derives one from the others.
     */
    public String verify;

    public String cy_number;

    public String yz_photo;

    public Verify(){

    }
}
