/*
 * Holds verification details as public text fields: names, numbers and photo references for each
 * document. Data.verify holds one. The photo fields are text, not images.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Verify implements Serializable {

    public String verify;
    public String company_name;
    public String shop_photo;
    public String yz_number;
    public String yz_photo;
    public String verify_yyzz;
    public String verify_cy;
    public String verify_dianzhu;
    public String id_name;
    public String id_number;
    public String id_photo;
    public String cy_number;
    public String cy_photo;
}
