/*
 * Splits a URL string at its last "?" into a leading part and a map of query pairs.
 */
package com.selvara.gome.gfoldup.util;

import android.text.TextUtils;

import java.util.HashMap;

 public class SplitUrl {
    public static String SplitUrl(String url){
        // This check comes before the "?" test, so any URL containing c001 yields c001.
        if(url.contains("c001")){
            return "c001";
        }
        if(!url.contains("?")){
            return "";
        }
        int fisrt=url.lastIndexOf("?");
        return url.substring(0,fisrt);
    }
    public static HashMap SplitKey(String url){
        HashMap key_values = new HashMap<>();
        // With no "?", lastIndexOf gives -1, so the whole string is parsed as pairs.
        String keys_values=url.substring(url.lastIndexOf("?")+1);
          if(TextUtils.isEmpty(keys_values)){
              return key_values;
        }
        if(keys_values.equals("null")){
            return key_values;
        }
        String[] func=keys_values.split("&");
        String[] key_value=null;
       for(int i=0;i<func.length;i++){
                // The first piece without "=" ends parsing; for example "a=1&b=&c&d=2" yields
                // {a=1, b=""}.
                if(!func[i].contains("="))
                return key_values;
          key_value=func[i].split("=");
          if(key_value.length>=2){
               key_values.put(key_value[0],key_value[1]);
          }else{
             key_values.put(key_value[0],"");
          }

       }
        return key_values;
    }

}
