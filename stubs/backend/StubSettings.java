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
}
