/*
 * Declares the maps receive permission name as a compile-time string constant.
 */
package com.DK.DogRun;

public final class Manifest {

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.example.unitycam.permission.MAPS_RECEIVE";
    }
}
