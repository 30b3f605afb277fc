/*
 * Defines two distinct integer request codes as shared static constants.
 */
package project.com.sidur;

public class AppConstants {

    public static final int LOCATION_REQUEST = 1000;
    public static final int GPS_REQUEST = 1001;
}
