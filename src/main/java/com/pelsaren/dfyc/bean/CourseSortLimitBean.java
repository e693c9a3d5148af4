/*
 * Describes one selectable course category with an is_check flag; its only constructor takes all
 * five values, so there is no no-argument constructor.
 */
package com.pelsaren.dfyc.bean;

/**
 * 课程选课的分类  分类
 * <p>
 * 分类的id  分类的名称  分类的标识 分类的排序  是否是选择
 */
public class CourseSortLimitBean {
    public String id;
    public String name;
    public String status;
    public String sort;
    public boolean is_check;


    public CourseSortLimitBean(String id, String name, String status, String sort, boolean is_check) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.sort = sort;
        this.is_check = is_check;
    }
}
