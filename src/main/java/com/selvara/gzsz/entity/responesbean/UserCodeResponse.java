/*
 * Wraps a single public code string and has no logic.
 */
package com.selvara.gzsz.entity.responesbean;

import java.io.Serializable;

public class UserCodeResponse implements Serializable {
    public String code;
}
