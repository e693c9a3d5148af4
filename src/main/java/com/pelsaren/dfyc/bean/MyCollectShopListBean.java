package com.pelsaren.dfyc.bean;

import java.util.List;

public class MyCollectShopListBean {
    public List<shopBean> list;

    public class shopBean {
        /**
         * name : 名看中他的魅力
         * pl_num : 评论的数量
         * id : 1
         * thumb : 缩列图
         * star : 星级
         * del_id : 收藏的id
         */

        public String name;
        public String pl_num;
        public String id;
        public String thumb;
        public String star;
        public String del_id;
        /**
         * Not listed in the sample keys above.
         */
        public String goods_id;

        /**
         * Both flags start false and are not sample keys.
         */
        public boolean is_show;
        public boolean is_check;
    }
}
