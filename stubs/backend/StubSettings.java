package backend;

/**
 * Settings shared by the stand-ins of the host app (ConnectService) and of the school back end: Java system
 * properties with defaults, so that a run or a test can point both at the same key and address.
 */
public final class StubSettings {

    private StubSettings() {
    }

    /** The E key that the host app hands the client and that the back end uses for every request. */
    public static String eKey() {
        return System.getProperty("stub.ekey", "stand-in-e-key-0001");
    }

    /** The back end's port on 127.0.0.1; 0 takes any free port. */
    public static int port() {
        return Integer.getInteger("stub.port", 0);
    }

    /**
     * The host app's version number that ConnectService reports. The app asks for an update only when the back end
     * offers a larger number; the default is the app's own build number, 541.
     */
    public static int hostVersion() {
        return Integer.getInteger("stub.hostVersion", 541);
    }

    /** The installed version number that ConnectService reports for every plugin package. */
    public static int pluginVersion() {
        return Integer.getInteger("stub.pluginVersion", 541);
    }
}
