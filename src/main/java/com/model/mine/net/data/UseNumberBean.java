/*
 * Response bean for the remaining-use query, holding used, remaining and limit counts.
 */
package com.model.mine.net.data;

public class UseNumberBean {
            /**
             * 已用次数
             * */
            public int use_number;
            /**
             * 剩余次数
             * */
            public int remainder;

            public int limit;
}
