package com.evrerel.communitybiz.model;

import java.io.Serializable;

/**
 * All four values are text. Parse them before arithmetic or ordering.
 */
public class FreightStage implements Serializable{


    /**
     * fkm : 5
     * sm : 10
     * fm : 0
     */

    public String fkm;
    public String sm;
    public String fm;
    public String bt;
}
