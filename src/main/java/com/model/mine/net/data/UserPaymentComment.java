package com.model.mine.net.data;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 会员页用户评价（/v1/page.userPaymentComment）
 */
public class UserPaymentComment {

    /**
     * Empty rather than null when the reply has no list, so callers can test isEmpty().
     */
    private List<CommentBean> list = new ArrayList<>();

    public List<CommentBean> getList() {
        return list;
    }

    /**
     * One comment: who wrote it, the star rating and the text.
     */
    public static class CommentBean {
        private String nick;
        private String avatar;
        private float score;
        private String content;

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public float getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }
    }
}
