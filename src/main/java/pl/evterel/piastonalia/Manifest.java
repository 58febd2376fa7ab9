/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package pl.evterel.piastonalia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "pl.evterel.piastonalia.permission.C2D_MESSAGE";
    }
}
