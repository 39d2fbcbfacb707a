/*
 * Empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private static final long serialVersionUID = 31399155168513L;
}
