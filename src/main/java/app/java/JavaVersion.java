package app.java;

/**
 * Provides utility methods for determining the version of java.
 */
public class JavaVersion {

    /*
     * Before Java 9 the major version follows a leading "1."
     */
    private final static int majorVersion = parseMajorVersion();

    /**
     * Splits on dots and underscores, so "1.8.0_292" gives 8 and "17.0.2" gives 17; a version
     * without digits in the first part makes parseInt throw at class load.
     */
    private static int parseMajorVersion() {
        final String[] version = System.getProperty("java.version").split("[._]");
        final int majorVersion = Integer.parseInt(version[0]);
        if (majorVersion == 1 && version.length > 1) {
            return Integer.parseInt(version[1]);
        } else {
            return majorVersion;
        }
    }

    /**
     * @return the major version of the running JVM instance.
     */
    public static int getMajorVersion() {
        return majorVersion;
    }

    /**
     * @return true, if running JVM instance has major version >= 9.
     */
    public static boolean isJava9OrLater() {
        return majorVersion >= 9;
    }
}
