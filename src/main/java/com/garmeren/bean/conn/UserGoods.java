/*
 * Empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;

public class UserGoods implements Serializable {
    private static final long serialVersionUID = 26819264236396L;
}
