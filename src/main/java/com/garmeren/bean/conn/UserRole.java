/*
 * Empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;

public class UserRole implements Serializable {
    private static final long serialVersionUID = 2036693909170L;
}
