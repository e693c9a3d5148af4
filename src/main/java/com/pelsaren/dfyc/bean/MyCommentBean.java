/*
 * Wraps one list of CommentBean entries.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class MyCommentBean {

    public List<CommentBean> list;

}
