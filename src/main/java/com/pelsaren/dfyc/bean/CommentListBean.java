/*
 * Wraps one public list of CommentBean entries.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CommentListBean {


    public List<CommentBean> list;
}
