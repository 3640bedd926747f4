/*
 * Holds the JPUSH_MESSAGE permission name as a string constant under Manifest.permission.
 */
package com.car.shi;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.car.shi.permission.JPUSH_MESSAGE";
    }
}
