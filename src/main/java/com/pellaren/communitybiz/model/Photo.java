/*
 * Serializable type that declares no fields, so its instances carry no readable values.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Photo implements Serializable {
}
