/*
 * Carries one page of ListBean lives, the CategoryBean filters and a mark value; each is boxed or
 * a list that may be null, and all are only stored.
 */
package com.talrovex.models;

import java.util.List;


/**
 * One page of lives with the categories they can be filtered by.
 */
public class CloudLiveBean {
    private Integer mark;
    private List<ListBean> list;
    private List<CategoryBean> category;

    public Integer getMark() {
        return mark;
    }

    public void setMark(Integer mark) {
        this.mark = mark;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    /**
     * Immutable: id and name are set once in the constructor and have no setters, so a changed
     * category needs a new instance.
     */
    public static class CategoryBean {
        private int id;
        private String name;

        public CategoryBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
