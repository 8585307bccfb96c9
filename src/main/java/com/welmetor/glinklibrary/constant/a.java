package com.welmetor.glinklibrary.constant;

public class a {
    /** The debug switch: ADLog's debug lines show only while it is on. */
    public static boolean a = false;
    /** The device's oaid; nothing sets it, so init sends "0" in its place. */
    public static String b = "";
}
