/*
 * Holds a user's openId, nickname, session id and top-prefixed token, auth code and expiry strings
 * as public fields, with no logic.
 */
package com.selvara.gzsz.entity.responesbean;

import java.io.Serializable;

public class TaoBaoBean implements Serializable {


        public String ava;
        public String openId;
        public String nick;
        public String openSid;
        public String topAccessToken;
        public String topAuthCode;
        public String topExpireTime;


}
