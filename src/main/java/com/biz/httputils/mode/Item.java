package com.biz.httputils.mode;

import com.evrerel.communitybiz.model.Items;

/**
 * A row of a list answer (a product's specification); the program's Items, so the list adapters
 * over Items show it.
 */
public class Item extends Items {
}
