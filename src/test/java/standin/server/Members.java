package standin.server;

/** Test code only (the stand-in's billing never pays): sets a user's membership on the server. */
public final class Members {
    private Members() {
    }

    /** Type 1 until endSeconds, or 99 lifelong, for the user with this phone. */
    public static void set(StandInServer.Handle server, String phone, int type, long endSeconds) {
        synchronized (server.own) {
            OwnApi.User u = server.own.byPhone(phone);
            u.type = type;
            u.vipEnd = endSeconds;
        }
    }
}
