package com.model.network.model;

/**
 * The logged-in user: the login token and the user info of v1/user.info.
 */
public class UserModel {

    /** Login token, sent as header "token". */
    public String token;

    public UserDTO user;

    public static class UserDTO {
        /** 0 = no membership, 1 = member, 99 = lifelong member */
        public int type;
        /** Label of the membership */
        public String vip_type;
        /** End of the membership, in seconds */
        public long vip_endtime;
        public String nick;
        public String avatar;
        public String phone;
        /** Whether a phone number is bound */
        public boolean is_phone;
    }
}
