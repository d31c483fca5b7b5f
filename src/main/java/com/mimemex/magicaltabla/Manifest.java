/*
 * Holds the app's custom permission name as a string constant.
 */
package com.mimemex.magicaltabla;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.mimemex.magicaltabla.permission.C2D_MESSAGE";
    }
}
