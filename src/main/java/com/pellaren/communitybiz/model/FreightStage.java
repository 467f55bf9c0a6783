/*
 * Serializable record of four string values named bt, sm, fkm and fm.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class FreightStage implements Serializable {
    public String bt;

    public String sm;

    public String fkm;

    public String fm;

    public FreightStage(){

    }
}
