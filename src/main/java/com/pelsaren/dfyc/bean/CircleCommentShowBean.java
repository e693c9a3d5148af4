/*
 * Pairs one pmatEntity record with a plst list of CommentBean. pmatEntity is a non-static inner
 * class, so creating one directly needs an enclosing CircleCommentShowBean instance.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CircleCommentShowBean {

    public pmatEntity pmat;
    public List<CommentBean> plst;

    public class pmatEntity {

        public String id;
        public String time;
        public String date;
        public String lx_day;
        public String contetn;
        public String zan;
        public String pl_count;
        public String user_id;
        public String username;
        public String headimgurl;
        public int is_zan;
        public String tag;
        public List<String> imgs;
    }

}
