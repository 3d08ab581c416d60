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

    /** The membership type (0 none, 1 member, 99 lifelong) of the user this login token belongs to. */
    public static void setType(StandInServer.Handle server, String token, int type) {
        synchronized (server.own) {
            server.own.users.get(server.own.tokens.get(token)).type = type;
        }
    }
}
