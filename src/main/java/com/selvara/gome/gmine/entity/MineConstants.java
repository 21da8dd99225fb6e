/*
 * Holds two shared key strings, for a command name and a result.
 */
package com.selvara.gome.gmine.entity;

public class MineConstants {


    public static String KEY_METHOD = "back_command_name";

    public static String KEY_RESULT = "result";

}
