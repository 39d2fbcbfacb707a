/*
 * Empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;

public class UserTop implements Serializable {
    private static final long serialVersionUID = 25836055438505L;
}
