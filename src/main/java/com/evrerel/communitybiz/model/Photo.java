/*
 * Empty Serializable type; the Data.photo_list entries of this type carry no fields.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Photo implements Serializable
{
}
