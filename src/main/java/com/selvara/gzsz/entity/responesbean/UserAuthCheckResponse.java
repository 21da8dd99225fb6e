/*
 * Holds an access token, a refresh token, an openid and an expires_in value kept as a String
 * rather than a number.
 */
package com.selvara.gzsz.entity.responesbean;

import java.io.Serializable;

public class UserAuthCheckResponse implements Serializable {
    public String access_token;
    public String refresh_token;
    public String expires_in;
    public String openid;
}
